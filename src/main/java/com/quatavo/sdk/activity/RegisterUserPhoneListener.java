package com.quatavo.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class RegisterUserPhoneListener implements View.OnClickListener {
	private AGRegisterUserActivity activity;

	RegisterUserPhoneListener(AGRegisterUserActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		Context context = activity.getApplication();
		Intent intent = new Intent(context, AGRegisterPhoneActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
