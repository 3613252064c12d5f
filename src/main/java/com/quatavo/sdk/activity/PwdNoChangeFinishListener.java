package com.quatavo.sdk.activity;

import android.view.View;

final class PwdNoChangeFinishListener implements View.OnClickListener {
	private AGPersonalCenterPwdNoChangeActivity activity;

	PwdNoChangeFinishListener(AGPersonalCenterPwdNoChangeActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
