package unnamed;

import android.content.Context;

/**
 * Starts the ads SDK for the process. The SDK here is the stand-in under stubs/, which needs no
 * set-up and serves no ad, so starting it only records that it was started.
 */
public class AdsSetup {
	/**
	 * volatile, so a start on one thread is seen on the others.
	 */
	static volatile boolean started = false;

	public static void initialize(Context context, String appId) {
		started = true;
	}
}
