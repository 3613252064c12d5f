/*
 * Receives the Alipay result that AliPayThread sends and decides what the recharge screen does
 * next, running on this handler's thread.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.os.Message;

import com.quatavo.sdk.bean.PayAliSafeResult;
import com.quatavo.sdk.config.AppConfig2;

final class PayCashHandler extends Handler {
    private AGPayCashActivity cashActivity;

    PayCashHandler(AGPayCashActivity cashActivity) {
        this.cashActivity = cashActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // Message 1 carries the raw string from PayTask.pay. The flag that makes the confirm
                // screen check the balance again on return is set before any branch.
                PayAliSafeResult payAliSafeResult = new PayAliSafeResult((String) message.obj);
                AppConfig2.payCheckOnResume = true;
                // A result with no status keeps the screen open and shows the error view, so the
                // user can tap the Alipay recharge again.
                if (payAliSafeResult.getResultStatus() == null) {
                    this.cashActivity.errorMsgText.setText("重新点击支付宝充值");
                    this.cashActivity.showDialogView(this.cashActivity.errorView);
                    return;
                }
                // Every parsed status, and every other message code, finishes the activity. A
                // non-numeric status makes Integer.valueOf throw NumberFormatException.
                switch (Integer.valueOf(payAliSafeResult.getResultStatus()).intValue()) {
                    default:
                        this.cashActivity.finish();
                        return;
                }
            default:
                this.cashActivity.finish();
                return;
        }
    }
}
