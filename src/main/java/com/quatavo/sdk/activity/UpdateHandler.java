/*
 * Message 1 starts initialization if the network is up; message 2 hands the final result to the
 * init callback and finishes the activity.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.os.Message;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.SdkUtils;

final class UpdateHandler extends Handler {
	private AGInitAndUpdateActivity activity;

	UpdateHandler(AGInitAndUpdateActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// When offline, it shows the no-network error view, hides the progress, and makes a
			// cancel report "onFailed"; initialization is skipped.
			if (!SdkUtils.isNetworkConnected(activity)) {
				activity.errorMsgText.setText(activity.getResources()
						.getString(SdkUtils.getResourceId(activity.getApplicationContext(), "string", "ag_no_network")));
				activity.showDialogView(activity.errorView);
				activity.hideProgress();

				activity.bindProgressCancel("onFailed");
				return;
			}
			// centerLogin stays true only while startInitialization runs.
			AppConfig2.centerLogin = true;
			activity.startInitialization();
			AppConfig2.centerLogin = false;
			break;
		case 2:
			String result = (String) msg.obj;
			// Only an arg1 of -1 goes to onFailed; any other value, 0 included, goes to onSuccess
			// with the same text.
			if (msg.arg1 == -1) {
				if (AppConfig2.initCallBack != null) {
					AppConfig2.initCallBack.onFailed(result);
				}
			} else if (AppConfig2.initCallBack != null) {
				AppConfig2.initCallBack.onSuccess(result);
			}

			activity.finish();
			break;
		}
	}
}
