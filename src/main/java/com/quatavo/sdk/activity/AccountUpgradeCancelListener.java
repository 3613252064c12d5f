/*
 * Also an empty click handler for the account upgrade screen; nothing is stored and nothing
 * happens.
 */
package com.quatavo.sdk.activity;

import android.view.View;

/**
 * 点击不响应
 *
 */
final class AccountUpgradeCancelListener implements View.OnClickListener {
    AccountUpgradeCancelListener(AGPersonalCenterAccountUpgradeActivity arg) {
    }

    @Override
    public final void onClick(View view) {
    }
}
