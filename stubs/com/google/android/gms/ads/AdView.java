/*
 * Stand-in for the ad SDK's banner view, which is not rebuilt here: an empty view with no ad
 * service behind it, so every load fails with no fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
	}
}
