package unnamed;

import android.util.Log;

/**
 * Logging onto android.util.Log under the app's tag, or under the tag given.
 */
public class LogUtil {
	private static final String TAG = "RingtoneMaker";

	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	/**
	 * The same info level as log; only the tag differs.
	 */
	public static void logWithTag(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}
