package com.quatavo.sdk.activity;

import android.view.View;

final class PwdNoChangeToggleListener implements View.OnClickListener {
	private AGPersonalCenterPwdNoChangeActivity activity;

	PwdNoChangeToggleListener(AGPersonalCenterPwdNoChangeActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.showDialogView(activity.createPwdDialogView(activity.switchState));
	}
}
