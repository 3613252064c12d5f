/*
 * Close button handler for the activity's card dialog: it dismisses the dialog, passes "onSuccess"
 * to the init callback if one is set, and finishes the activity.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.config.AppConfig2;

final class CardCloseListener implements View.OnClickListener {

	private AGInitAndUpdateActivity activity;

	CardCloseListener(AGInitAndUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		activity.cardDialog.dismiss();
		if (AppConfig2.initCallBack != null) {
			AppConfig2.initCallBack.onSuccess("onSuccess");
		}
		activity.finish();

	}

}
