package com.quatavo.sdk.activity;

import android.view.View;

final class PwdNoChangeCloseListener implements View.OnClickListener {
	private AGPersonalCenterPwdNoChangeActivity activity;

	PwdNoChangeCloseListener(AGPersonalCenterPwdNoChangeActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
