package com.quatavo.sdk.activity;

import android.view.View;

final class PwdNoChangeClickListener implements View.OnClickListener {
	private AGPersonalCenterPwdNoChangeActivity activity;

	PwdNoChangeClickListener(AGPersonalCenterPwdNoChangeActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.dismissDialog();
	}
}
