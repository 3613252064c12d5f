package com.quatavo.sdk.activity;

import android.app.Activity;
import android.content.Intent;

final class PwdNoChangeResultTask implements Runnable {
	private AGPersonalCenterPwdNoChangeActivity activity;

	PwdNoChangeResultTask(AGPersonalCenterPwdNoChangeActivity act) {
		activity = act;
	}

	@Override
	public final void run() {
		Intent intent = new Intent();
		boolean switchState = activity.switchState;
		intent.putExtra("switchState", switchState);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
