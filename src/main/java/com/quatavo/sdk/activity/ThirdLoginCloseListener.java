/*
 * Closes the third-party login screen. A click first starts the shared auto-login flow and then
 * finishes this activity, so login carries on without the screen.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.manager.LoginFlow;

final class ThirdLoginCloseListener implements View.OnClickListener {
    private AGLoginWithThirdActivity thirdActivity;

    ThirdLoginCloseListener(AGLoginWithThirdActivity thirdActivity) {
        this.thirdActivity = thirdActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginFlow.getInstance();
        LoginFlow.autoLogin();
        this.thirdActivity.finish();
    }
}
