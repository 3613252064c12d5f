/*
 * Cancel handler for the activity's progress dialog: it cancels the dialog and sends result -1
 * with the status text fixed at construction.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

final class ProgressCancelListener implements DialogInterface.OnCancelListener {
	private AGInitAndUpdateActivity activity;
	private final String statusText;

	ProgressCancelListener(AGInitAndUpdateActivity activity, String statusText) {
		this.activity = activity;
		this.statusText = statusText;
	}

	public final void onCancel(DialogInterface dialog) {
		dialog.cancel();
		activity.sendResult(-1, statusText);
	}
}
