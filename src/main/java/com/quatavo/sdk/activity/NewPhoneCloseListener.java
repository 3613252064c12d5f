/*
 * Finishes the new-phone change activity when its close view is clicked; nothing else happens.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class NewPhoneCloseListener implements View.OnClickListener {
    private AGPersonalCenterNewPhoneChangeActivity newPhoneActivity;

    NewPhoneCloseListener(AGPersonalCenterNewPhoneChangeActivity newPhoneActivity) {
        this.newPhoneActivity = newPhoneActivity;
    }

    @Override
    public final void onClick(View view) {
        this.newPhoneActivity.finish();
    }
}
