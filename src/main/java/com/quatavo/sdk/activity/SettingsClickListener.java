/*
 * Dialog button handler that opens the system app-details settings page for this app, addressed by
 * a package: URI built from the package name. It then sets the activity's settingsOpened flag to
 * record that the settings page was opened.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class SettingsClickListener implements DialogInterface.OnClickListener {

	private AGInitAndUpdateActivity activity;

	SettingsClickListener(AGInitAndUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		Uri uri = Uri.parse("package:"
				+ this.activity.getPackageName());
		Intent intent = new Intent(
				android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				uri);

		this.activity.startActivity(intent);

		this.activity.settingsOpened = true;

	}

}
