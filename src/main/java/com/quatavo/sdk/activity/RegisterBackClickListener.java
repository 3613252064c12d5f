package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterBackClickListener implements View.OnClickListener {
	private AGRegisterPhoneActivity activity;

	RegisterBackClickListener(AGRegisterPhoneActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
