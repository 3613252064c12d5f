/*
 * Stand-in for Alipay's PayTask (a billing service that can't be had here). Only the call the SDK makes:
 * pay(orderInfo) blocks like the real one and answers unpaid: the user cancelled (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={cancelled};result={}";
    }
}
