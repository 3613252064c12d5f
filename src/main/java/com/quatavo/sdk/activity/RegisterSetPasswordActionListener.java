package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterSetPasswordActionListener implements View.OnClickListener {
	private AGRegisterSetPasswordActivity activity;

	RegisterSetPasswordActionListener(AGRegisterSetPasswordActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.submitPassword();
	}
}
