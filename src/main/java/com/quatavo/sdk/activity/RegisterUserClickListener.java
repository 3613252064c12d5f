package com.quatavo.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class RegisterUserClickListener implements View.OnClickListener {
	private AGRegisterPhoneActivity activity;

	RegisterUserClickListener(AGRegisterPhoneActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		Context context = activity.getApplicationContext();
		Intent intent = new Intent(context, AGRegisterUserActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
