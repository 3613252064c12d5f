package com.quatavo.sdk.activity;

import android.widget.CompoundButton;

final class PwdNoChangeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private AGPersonalCenterPwdNoChangeActivity activity;

	PwdNoChangeCheckedListener(AGPersonalCenterPwdNoChangeActivity act) {
		activity = act;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		if (checked) {
			activity.switchState = true;
		} else {
			activity.switchState = false;
		}
	}
}
