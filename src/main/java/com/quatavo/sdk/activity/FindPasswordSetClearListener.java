package com.quatavo.sdk.activity;

import android.view.View;

final class FindPasswordSetClearListener implements View.OnClickListener {
	private AGFindPasswordSetActivity activity;

	FindPasswordSetClearListener(AGFindPasswordSetActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.loginPwdEdit.setText("");
		activity.clearPwdButton.setVisibility(View.INVISIBLE);
	}
}
