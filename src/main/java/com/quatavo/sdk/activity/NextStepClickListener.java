package com.quatavo.sdk.activity;

import android.view.View;

final class NextStepClickListener implements View.OnClickListener {
	private AGRegisterPhoneActivity activity;

	NextStepClickListener(AGRegisterPhoneActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.onNextStep();
	}
}
