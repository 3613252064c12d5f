package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.config.AppConfig2;

final class PwdManagerBackClickListener implements View.OnClickListener {
	private AGPersonalCenterPwdManagerActivity activity;

	PwdManagerBackClickListener(AGPersonalCenterPwdManagerActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		// When reopenCenter is set, the personal center is reopened and the flag cleared first,
		// so the reopen happens once per set flag.
		if (AppConfig2.reopenCenter) {
			Intent intent = new Intent(activity.getApplicationContext(), AGPersonalCenterActivity.class);
			AppConfig2.reopenCenter = false;
			activity.startActivity(intent);
		}

		activity.finish();
	}
}
