package com.quatavo.sdk.activity;

import android.content.res.Resources;
import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class RegisterPhoneFocusListener implements View.OnFocusChangeListener {
	private AGRegisterPhoneActivity activity;

	RegisterPhoneFocusListener(AGRegisterPhoneActivity act) {
		activity = act;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		// Only gaining focus acts; losing it leaves the colour unchanged.
		if (hasFocus) {
			Resources resources = activity.getResources();
			String resName = "ag_color_black_textview";
			int resId = SdkUtils.getResourceId(activity.getBaseContext(), "color", resName);
			int textColor = resources.getColor(resId);
			activity.phoneInput.setTextColor(textColor);
		}

	}
}
