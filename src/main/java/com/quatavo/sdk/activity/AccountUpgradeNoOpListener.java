/*
 * Swallows clicks on the account upgrade screen with an empty handler; the activity argument is
 * unused.
 */
package com.quatavo.sdk.activity;

import android.view.View;

/**
 * 点击不响应
 *
 */
final class AccountUpgradeNoOpListener implements View.OnClickListener {
    AccountUpgradeNoOpListener(AGPersonalCenterAccountUpgradeActivity arg) {
    }

    @Override
    public final void onClick(View view) {
    }
}
