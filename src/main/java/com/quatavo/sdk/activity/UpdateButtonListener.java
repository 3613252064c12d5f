package com.quatavo.sdk.activity;

import android.view.View;

final class UpdateButtonListener implements View.OnClickListener {

	private AGInitAndUpdateActivity activity;
	private final String message;

	UpdateButtonListener(AGInitAndUpdateActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void onClick(View v) {
		this.activity.cardDialog.dismiss();
		this.activity.showDownloadProgress();
		this.activity.checkAndDownload(message);

	}

}
