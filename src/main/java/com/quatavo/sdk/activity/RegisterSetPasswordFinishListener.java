package com.quatavo.sdk.activity;

import android.view.View;

final class RegisterSetPasswordFinishListener implements View.OnClickListener {
	private AGRegisterSetPasswordActivity activity;

	RegisterSetPasswordFinishListener(AGRegisterSetPasswordActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
