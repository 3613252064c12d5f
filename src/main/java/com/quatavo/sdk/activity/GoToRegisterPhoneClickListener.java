/*
 * Opens AGRegisterPhoneActivity from the login screen and clears the account and password fields,
 * so both are empty when the user returns.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

/**
 * 转到手机注册界面
 */
final class GoToRegisterPhoneClickListener implements
		View.OnClickListener {

	private AGLoginActivity activity;

	GoToRegisterPhoneClickListener(AGLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		Intent i = new Intent(activity.getApplicationContext(),
				AGRegisterPhoneActivity.class);
		activity.startActivity(i);
		activity.accountInput.setText("");
		activity.passwordInput.setText("");

	}
}
