/*
 * Update button handler that closes the card dialog, shows download progress, then calls
 * checkAndDownload with the URL fixed at construction.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class UpdateButtonListener implements View.OnClickListener {

	private AGInitAndUpdateActivity activity;
	private final String downloadUrl;

	UpdateButtonListener(AGInitAndUpdateActivity activity, String downloadUrl) {
		this.activity = activity;
		this.downloadUrl = downloadUrl;
	}

	@Override
	public final void onClick(View v) {
		this.activity.cardDialog.dismiss();
		this.activity.showDownloadProgress();
		this.activity.checkAndDownload(downloadUrl);

	}

}
