/*
 * Back handler that just finishes AGPersonalCenterPwdLoginChangeActivity without validating or
 * sending anything entered.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class BackClickListener4 implements View.OnClickListener {
    private AGPersonalCenterPwdLoginChangeActivity activity;

    BackClickListener4(AGPersonalCenterPwdLoginChangeActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
