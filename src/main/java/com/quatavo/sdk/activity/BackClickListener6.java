package com.quatavo.sdk.activity;

import android.view.View;

final class BackClickListener6 implements View.OnClickListener {
	private AGFindPasswordVerifyCodeActivity activity;

	BackClickListener6(AGFindPasswordVerifyCodeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
