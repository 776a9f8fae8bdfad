package unnamed;

import android.content.Context;
import android.os.Environment;

import java.util.Locale;

public class TimeFormatter {

	/**
	 * Seconds as "mm:ss", e.g. 65 gives "01:05".
	 */
	public static String formatTime(int seconds) {
		// Minutes are not capped: 3600 gives "60:00".
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	/**
	 * The storage root with its trailing slash.
	 */
	public static String getStorageRoot(Context context) {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}
}
