/*
 * Clears the current-password input and hides closeLocalButton as INVISIBLE, so the button keeps
 * its layout space until it is shown again.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class CloseLocalListener implements View.OnClickListener {
    private AGPersonalCenterPwdLoginChangeActivity activity;

    CloseLocalListener(AGPersonalCenterPwdLoginChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.nowPwdInput.setText("");
        this.activity.closeLocalButton.setVisibility(View.INVISIBLE);
    }
}
