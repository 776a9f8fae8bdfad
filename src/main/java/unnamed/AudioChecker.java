package unnamed;

import android.os.Environment;

/**
 * Whether recordings can be stored: 0 when the storage is mounted, 1 while it is being prepared,
 * 2 when there is none.
 */
public class AudioChecker {

	public static int checkAvailability() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return 0;
		}
		if (Environment.MEDIA_CHECKING.equals(state)) {
			return 1;
		}
		// Every other state, e.g. removed, unmounted or read-only, gives 2.
		return 2;
	}
}
