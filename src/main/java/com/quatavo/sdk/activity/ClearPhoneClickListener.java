/*
 * Empties the phone field of the find-password activity and hides its clear button, since there is
 * nothing left to clear.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class ClearPhoneClickListener implements View.OnClickListener {
	private AGFindPasswordVerifyCodeActivity activity;

	ClearPhoneClickListener(AGFindPasswordVerifyCodeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.phoneEdit.setText("");
		activity.clearPhoneButton.setVisibility(View.INVISIBLE);
	}
}
