/*
 * Reports success to the caller and closes the setup screen. The result code is RESULT_OK (-1),
 * with the ACTION_PC_PM_MODIFY_PAY_PWD extra set to true.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.content.Intent;

final class PwdTradeSetResultRunnable implements Runnable {
    private AGPersonalCenterPwdTradeSetActivity activity;

    PwdTradeSetResultRunnable(AGPersonalCenterPwdTradeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent();
        intent.putExtra("ACTION_PC_PM_MODIFY_PAY_PWD", true);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
