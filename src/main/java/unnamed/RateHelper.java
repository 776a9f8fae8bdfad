package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's page in the store. Without a store app, ActivityNotFoundException reaches the
 * caller.
 */
public class RateHelper {

	public static void openRatePage(Activity activity) {
		// The id is this app's own package name.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
