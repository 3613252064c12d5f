package com.quatavo.sdk.activity;

import android.view.View;

final class ObtainCodeClickListener2 implements View.OnClickListener {
	private AGRegisterPhoneActivity activity;

	ObtainCodeClickListener2(AGRegisterPhoneActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.onObtainVerifyCode();
	}
}
