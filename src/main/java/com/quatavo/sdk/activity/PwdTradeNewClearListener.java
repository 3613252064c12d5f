/*
 * Clears the new trade-password field and hides its clear icon as INVISIBLE, which keeps the
 * icon's space in the layout unchanged.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdTradeNewClearListener implements View.OnClickListener {
    private AGPersonalCenterPwdTradeChangeActivity activity;

    PwdTradeNewClearListener(AGPersonalCenterPwdTradeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.newPwdEdit.setText("");
        this.activity.newPwdClearIcon.setVisibility(View.INVISIBLE);
    }
}
