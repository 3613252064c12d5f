/*
 * Closes the announcement dialog on click, then either passes the pending version check to the
 * activity or, when there is none, reports init success and finishes the activity.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.bean.CheckVersion;
import com.quatavo.sdk.config.AppConfig2;

final class AnnouncementCloseListener implements View.OnClickListener {
	private AGInitAndUpdateActivity activity;
	private final CheckVersion version;

	AnnouncementCloseListener(AGInitAndUpdateActivity activity, CheckVersion version) {
		this.activity = activity;
		this.version = version;
	}

	public final void onClick(View v) {
		activity.announcementDialog.cancel();
		activity.announcementDialog = null;

		// A null version means no update step follows, so init is reported as complete right here.
		if (version != null) {
			activity.handleVersion(version);
		} else {
			if (AppConfig2.initCallBack != null) {
				AppConfig2.initCallBack.onSuccess("onSuccess");
			}

			activity.finish();
		}
	}
}
