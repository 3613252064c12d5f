package com.quatavo.sdk.activity;

import android.view.View;

final class NextClickListener2 implements View.OnClickListener {
	private AGFindPasswordVerifyCodeActivity activity;

	NextClickListener2(AGFindPasswordVerifyCodeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.isVerifyStep = true;
		activity.validateAndSubmit();
	}
}
