package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a mail to the given address with the given subject, through the user's choice of mail app.
 */
public class MailHelper {

	public static void sendReport(Activity activity, String address, String subject) {
		// sendReport and sendFeedback open the same mail; only the caller's subject differs.
		send(activity, address, subject);
	}

	public static void sendFeedback(Activity activity, String address, String subject) {
		send(activity, address, subject);
	}

	private static void send(Activity activity, String address, String subject) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		// The chooser is titled with the subject.
		activity.startActivity(Intent.createChooser(intent, subject));
	}
}
