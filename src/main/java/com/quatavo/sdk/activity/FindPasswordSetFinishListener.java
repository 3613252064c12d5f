package com.quatavo.sdk.activity;

import android.view.View;

final class FindPasswordSetFinishListener implements View.OnClickListener {
	private AGFindPasswordSetActivity activity;

	FindPasswordSetFinishListener(AGFindPasswordSetActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
