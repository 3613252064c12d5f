package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterUserSecondaryClearListener implements View.OnClickListener {
	private AGRegisterUserActivity activity;

	RegisterUserSecondaryClearListener(AGRegisterUserActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.passwordInput.setText("");
		activity.clearPasswordView.setVisibility(View.INVISIBLE);
	}
}
