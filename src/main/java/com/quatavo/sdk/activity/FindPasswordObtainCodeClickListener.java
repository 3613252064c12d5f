package com.quatavo.sdk.activity;

import android.view.View;

final class FindPasswordObtainCodeClickListener implements View.OnClickListener {
	private AGFindPasswordVerifyCodeActivity activity;

	FindPasswordObtainCodeClickListener(AGFindPasswordVerifyCodeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.isVerifyStep = false;
		activity.validateAndSubmit();
	}
}
