package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class FindPasswordPhoneFocusListener implements View.OnFocusChangeListener {
	private AGFindPasswordVerifyCodeActivity activity;

	FindPasswordPhoneFocusListener(AGFindPasswordVerifyCodeActivity activity) {
		this.activity = activity;
	}

	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// The color id is looked up by resource type and name through SdkUtils on each focus
			// gain.
			activity.phoneEdit.setTextColor(activity.getResources().getColor(
					SdkUtils.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
		}
	}
}
