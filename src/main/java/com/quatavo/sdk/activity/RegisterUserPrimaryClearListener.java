package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterUserPrimaryClearListener implements View.OnClickListener {
	private AGRegisterUserActivity activity;

	RegisterUserPrimaryClearListener(AGRegisterUserActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.usernameInput.setText("");
		activity.clearUserView.setVisibility(View.INVISIBLE);
	}
}
