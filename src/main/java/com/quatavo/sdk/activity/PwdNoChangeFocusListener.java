package com.quatavo.sdk.activity;

import android.content.res.Resources;
import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class PwdNoChangeFocusListener implements View.OnFocusChangeListener {
	private AGPersonalCenterPwdNoChangeActivity activity;

	PwdNoChangeFocusListener(AGPersonalCenterPwdNoChangeActivity act) {
		activity = act;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		// Losing focus does nothing, leaving the colour as it is.
		if (hasFocus) {
			Resources resources = activity.getResources();
			String resName = "ag_color_black_textview";
			int resId = SdkUtils.getResourceId(activity.getBaseContext(), "color", resName);
			int textColor = resources.getColor(resId);
			activity.pwdEditText.setTextColor(textColor);
		}

	}
}
