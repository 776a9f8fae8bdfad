package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's banner listener: the screens override onAdLoaded.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
