/*
 * Stand-in for the ad SDK's listener: the one event that the stand-in AdView reports.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdFailedToLoad(int errorCode) {
	}
}
