/*
 * Clear-icon handler for the old trade-password field: it empties the text and hides the icon as
 * INVISIBLE, so the icon keeps its layout space.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdTradeOldClearListener implements View.OnClickListener {
    private AGPersonalCenterPwdTradeChangeActivity activity;

    PwdTradeOldClearListener(AGPersonalCenterPwdTradeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.oldPwdEdit.setText("");
        this.activity.oldPwdClearIcon.setVisibility(View.INVISIBLE);
    }
}
