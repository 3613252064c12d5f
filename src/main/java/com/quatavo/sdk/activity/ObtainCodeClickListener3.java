package com.quatavo.sdk.activity;

import android.view.View;

final class ObtainCodeClickListener3 implements View.OnClickListener {
	private AGFindPasswordVerifyCodeActivity activity;

	ObtainCodeClickListener3(AGFindPasswordVerifyCodeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.isVerifyStep = false;
		activity.validateAndSubmit();
	}
}
