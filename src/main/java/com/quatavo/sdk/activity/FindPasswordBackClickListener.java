/*
 * Closes the verify-code password screen when its back control is clicked, without submitting
 * anything.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class FindPasswordBackClickListener implements View.OnClickListener {
	private AGFindPasswordVerifyCodeActivity activity;

	FindPasswordBackClickListener(AGFindPasswordVerifyCodeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
