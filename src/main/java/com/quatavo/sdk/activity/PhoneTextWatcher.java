package com.quatavo.sdk.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PhoneTextWatcher implements TextWatcher {
	private AGRegisterPhoneActivity activity;

	PhoneTextWatcher(AGRegisterPhoneActivity act) {
		activity = act;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		// Handling this in onTextChanged covers both typing and setText, so clearing through the
		// icon also hides it here.
		if (text.length() > 0) {
			activity.phoneIcon.setVisibility(View.VISIBLE);
		} else {
			activity.phoneIcon.setVisibility(View.INVISIBLE);
		}
	}
}
