package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterPhoneObtainCodeClickListener implements View.OnClickListener {
	private AGRegisterPhoneActivity activity;

	RegisterPhoneObtainCodeClickListener(AGRegisterPhoneActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.onObtainVerifyCode();
	}
}
