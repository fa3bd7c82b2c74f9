/*
 * Logs Google Mobile Ads banner lifecycle callbacks and raises the banner view above its siblings
 * once an ad has loaded.
 */
package ninja.awesome.game;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdListenerImpl extends AdListener {
	private static final String TAG = AdListenerImpl.class.getSimpleName();
	private AdView adView;
	
	public AdListenerImpl(AdView adView) {
		this.adView = adView;
	}
	public void onAdLoaded() {
		Log.i(TAG, "onAdLoaded()");
		// A failure while raising the view is only printed, not rethrown.
		try {
			adView.bringToFront();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	public void onAdFailedToLoad(int errorCode) {
		// Only the four listed codes get a reason; any other code logs an empty reason, as in
		// onAdFailedToLoad().
		String errorReason = "";
		switch(errorCode) {
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
			case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		}
		Log.e(TAG, String.format("onAdFailedToLoad(%s)", errorReason));
	}
	public void onAdOpened() {
		Log.i(TAG, "onAdOpened()");
	}
	public void onAdClosed() {
		Log.i(TAG, "onAdClosed()");
	}
	public void onAdLeftApplication() {
		Log.i(TAG, "onAdLeftApplication()");
	}	
}
