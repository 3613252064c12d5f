/*
 * Click listener for the phone bind screen whose click takes no action.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class NoVerifyCodeClickListener implements View.OnClickListener {
    NoVerifyCodeClickListener(AGPersonalCenterPhoneBindActivity activity) {
    }

    @Override
    public final void onClick(View view) {
    }
}
