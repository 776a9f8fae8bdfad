package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Runtime permission calls; the callers use them from API 23 on.
 */
public class PermissionCompat {

	public static int checkSelfPermission(Context context, String permission) {
		// Context.checkSelfPermission exists only from API 23.
		return context.checkSelfPermission(permission);
	}

	public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		// The answer reaches the activity's onRequestPermissionsResult with requestCode.
		activity.requestPermissions(permissions, requestCode);
	}
}
