/*
 * Wraps an AlertDialog.Builder whose content view is one padded TextView, so each setter chains
 * onto the same builder and create() returns the platform dialog. Message, icon, gravity and
 * buttons may be set in any order before create().
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

/**
 * A message with up to three buttons. Type 0 marks an error or notice, type 1 a question.
 */
public class MessageDialog {

	public static class Builder {
		private AlertDialog.Builder builder;
		private TextView message;

		public Builder(Context context) {
			builder = new AlertDialog.Builder(context);
			message = new TextView(context);
			// Padding is in pixels, not dp, so the margin looks smaller on denser screens.
			message.setPadding(32, 32, 32, 32);
			builder.setView(message);
		}

		public Builder setMessage(int resId) {
			message.setText(resId);
			return this;
		}

		public Builder setType(int type) {
			// Any type other than 0, not only 1, gets the info icon.
			builder.setIcon(type == 0 ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_dialog_info);
			return this;
		}

		public Builder setGravity(int gravity) {
			message.setGravity(gravity);
			return this;
		}

		public Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
			builder.setPositiveButton(resId, listener);
			return this;
		}

		public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
			builder.setNegativeButton(resId, listener);
			return this;
		}

		public Builder setNeutralButton(int resId, DialogInterface.OnClickListener listener) {
			builder.setNeutralButton(resId, listener);
			return this;
		}

		public Dialog create() {
			return builder.create();
		}
	}
}
