package com.quatavo.sdk.activity;

import android.view.View;

final class FindPasswordSetActionListener implements View.OnClickListener {
	private AGFindPasswordSetActivity activity;

	FindPasswordSetActionListener(AGFindPasswordSetActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.checkAndRequestPermissions();
	}
}
