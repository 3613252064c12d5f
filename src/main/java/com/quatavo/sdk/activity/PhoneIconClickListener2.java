package com.quatavo.sdk.activity;

import android.view.View;

final class PhoneIconClickListener2 implements View.OnClickListener {
	private AGRegisterPhoneActivity activity;

	PhoneIconClickListener2(AGRegisterPhoneActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.phoneInput.setText("");
		activity.phoneIcon.setVisibility(View.INVISIBLE);
	}
}
