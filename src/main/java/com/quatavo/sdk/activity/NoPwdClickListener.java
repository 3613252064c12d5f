package com.quatavo.sdk.activity;

import android.view.View;

final class NoPwdClickListener implements View.OnClickListener {
	private AGPersonalCenterPwdManagerActivity activity;

	NoPwdClickListener(AGPersonalCenterPwdManagerActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.checkAndRequestPermissions();
	}
}
