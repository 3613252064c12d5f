/*
 * Closes the account upgrade screen with finish() on the activity it was built with, ignoring
 * which view was clicked.
 */
package com.quatavo.sdk.activity;

import android.view.View;

/**
 * "账号升级框"关闭事件
 *
 */
final class AccountUpgradeCloseListener implements View.OnClickListener {
    private AGPersonalCenterAccountUpgradeActivity activity;

    AccountUpgradeCloseListener(AGPersonalCenterAccountUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
