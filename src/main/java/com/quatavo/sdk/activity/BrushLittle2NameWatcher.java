/*
 * Watches the etBrushLittle text and makes versionText the submit control. Any non-empty text
 * colors it blue and attaches a new BrushLittle2SubmitListener, replacing the previous one; empty
 * text greys it.
 */
package com.quatavo.sdk.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

final class BrushLittle2NameWatcher implements TextWatcher {

    AGPersonalCenterBrushLittle2Activity activity;

    BrushLittle2NameWatcher(AGPersonalCenterBrushLittle2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable arg1) {

    }

    @Override
    public final void beforeTextChanged(CharSequence arg1, int arg2, int arg3, int arg4) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int arg2, int arg3, int arg4) {

        if (charSequence.length() > 0) {
            activity.versionText.setTextColor(Color.parseColor("#14a0e6"));
            activity.versionText.setOnClickListener(new BrushLittle2SubmitListener(this));
        } else {
            // The submit listener stays attached after the text is emptied;
            // BrushLittle2SubmitListener itself does nothing for blank names.
            activity.versionText.setTextColor(Color.rgb(153, 153, 153));
        }
    }
}
