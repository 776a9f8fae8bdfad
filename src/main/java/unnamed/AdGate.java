package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdView;

/**
 * Decides whether a screen sets up its banner and whether the ad-dependent actions may run: both
 * need the ads SDK to have been started.
 */
public class AdGate {

	/**
	 * Only whether the SDK was started decides here.
	 */
	public static boolean shouldShowAd(Context context, AdView adView) {
		return isAdOk(context);
	}

	public static boolean isAdOk(Context context) {
		return AdsSetup.started;
	}
}
