/*
 * Logs the user out through AnGuoManager after setting AppConfig2.sdkDebug to true; the flag is
 * always set before Logout runs.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.AnGuoManager;

/**
 * 注销按钮点击事件
 *
 */
final class PersonalCenterLogoutListener implements View.OnClickListener {
    PersonalCenterLogoutListener(AGPersonalCenterActivity arg) {
    }

    @Override
    public final void onClick(View v) {
        AppConfig2.sdkDebug = true;
        // 注销
        AnGuoManager.Instance().Logout();
    }
}
