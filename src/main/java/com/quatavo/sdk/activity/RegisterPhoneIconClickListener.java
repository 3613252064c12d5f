package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterPhoneIconClickListener implements View.OnClickListener {
	private AGRegisterPhoneActivity activity;

	RegisterPhoneIconClickListener(AGRegisterPhoneActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.phoneInput.setText("");
		activity.phoneIcon.setVisibility(View.INVISIBLE);
	}
}
