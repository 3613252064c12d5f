/*
 * Delayed login step for the pay screen. It calls loginByUsername with AppConfig2.userName, the
 * trimmed password text (read when the runnable runs, not when the click happened), the login
 * action type and the pay activity as receiver.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.RequestManager;

final class PayLoginRunnable implements Runnable {
    private PayPasswordClickListener clickListener;

    PayLoginRunnable(PayPasswordClickListener payPasswordClickListener) {
        this.clickListener = payPasswordClickListener;
    }

    @Override
    public final void run() {
        RequestManager.getInstance().loginByUsername(AppConfig2.userName, this.clickListener.payActivity.pwdEdit.getText().toString().trim(), ActionType.ACTION_LOGIN, this.clickListener.payActivity);
    }
}
