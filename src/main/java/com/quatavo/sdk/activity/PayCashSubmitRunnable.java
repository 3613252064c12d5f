/*
 * Submits a recharge for the requested amount minus the account balance, formatted by the
 * activity. It uses the selected pay type's code, or an empty code when no pay types are loaded.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.RequestManager;

final class PayCashSubmitRunnable implements Runnable {
    private AGPayCashActivity cashActivity;

    PayCashSubmitRunnable(AGPayCashActivity cashActivity) {
        this.cashActivity = cashActivity;
    }

    @Override
    public final void run() {
        // selectedIndex must be a valid index into payTypes whenever that list is
        // non-null. For example, 100 requested with 30 balance submits 70.
        RequestManager.getInstance().placeRecharge(this.cashActivity.payTypes != null ? this.cashActivity.payTypes.get(this.cashActivity.selectedIndex).getCode() : "", String.valueOf(this.cashActivity.formatMoney(this.cashActivity.payMoney - this.cashActivity.accountBalance)), this.cashActivity);
    }
}
