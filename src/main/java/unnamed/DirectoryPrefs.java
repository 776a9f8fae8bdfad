package unnamed;

import android.content.Context;
import android.os.Environment;

/**
 * The file browser's last folder, in the "basic_preference" file; the storage root until one is
 * saved.
 */
public class DirectoryPrefs {

	public static String getLastDirectory(Context context) {
		return context.getSharedPreferences("basic_preference", Context.MODE_PRIVATE).getString("Last_Directory",
				Environment.getExternalStorageDirectory().getAbsolutePath());
	}

	public static void saveLastDirectory(Context context, String path) {
		// commit writes to disk before returning, so the next start reads this path.
		context.getSharedPreferences("basic_preference", Context.MODE_PRIVATE).edit().putString("Last_Directory", path).commit();
	}
}
