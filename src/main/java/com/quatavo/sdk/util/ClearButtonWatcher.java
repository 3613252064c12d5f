/*
 * Shows the image view while the watched text has any characters and hides it once the text is
 * empty, checking on every change.
 */
package com.quatavo.sdk.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

final class ClearButtonWatcher implements TextWatcher {
	private final ImageView imageView;

	ClearButtonWatcher(ImageView imageView) {
		this.imageView = imageView;
	}

	public final void afterTextChanged(Editable s) {
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			this.imageView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the icon's space in the layout, so nearby views do
			// not shift when it hides.
			imageView.setVisibility(View.INVISIBLE);
		}
	}
}
