/*
 * Clear-icon handler on the trade-password setup screen: it empties the password field and hides
 * clearPwdIcon as INVISIBLE, keeping its layout space.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdTradeSetClearListener implements View.OnClickListener {
    private AGPersonalCenterPwdTradeSetActivity activity;

    PwdTradeSetClearListener(AGPersonalCenterPwdTradeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.passwordEdit.setText("");
        this.activity.clearPwdIcon.setVisibility(View.INVISIBLE);
    }
}
