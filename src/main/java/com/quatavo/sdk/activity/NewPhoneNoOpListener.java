/*
 * Click listener for the new-phone change screen whose click takes no action.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class NewPhoneNoOpListener implements View.OnClickListener {
    NewPhoneNoOpListener(AGPersonalCenterNewPhoneChangeActivity activity) {
    }

    @Override
    public final void onClick(View view) {
    }
}
