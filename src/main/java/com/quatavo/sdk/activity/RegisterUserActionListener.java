package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterUserActionListener implements View.OnClickListener {
	private AGRegisterUserActivity activity;

	RegisterUserActionListener(AGRegisterUserActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.submitRegistration();
	}
}
