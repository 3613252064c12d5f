/*
 * Runs the blocking Alipay PayTask.pay call on its own thread with the given order info. It then
 * sends the raw result string as message 1 to the activity's handler, which handles the UI.
 */
package com.quatavo.sdk.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

final class AliPayThread extends Thread {
    private AGPayCashActivity cashActivity;
    private final String orderInfo;

    AliPayThread(AGPayCashActivity cashActivity, String str) {
        this.cashActivity = cashActivity;
        this.orderInfo = str;
    }

    @Override
    public final void run() {
        String pay = new PayTask(this.cashActivity).pay(this.orderInfo);
        Message message = new Message();
        message.what = 1;
        message.obj = pay;
        this.cashActivity.uiHandler.sendMessage(message);
    }
}
