package com.quatavo.sdk.activity;

import android.view.View;

final class FindPasswordNextClickListener implements View.OnClickListener {
	private AGFindPasswordVerifyCodeActivity activity;

	FindPasswordNextClickListener(AGFindPasswordVerifyCodeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// Must be set before the call; the obtain-code listener sets this same flag to false.
		activity.isVerifyStep = true;
		activity.validateAndSubmit();
	}
}
