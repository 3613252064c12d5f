/*
 * Finishes the phone bind activity when run; whoever posts it chooses when the screen closes.
 */
package com.quatavo.sdk.activity;

final class BindSuccessFinisher implements Runnable {
    private AGPersonalCenterPhoneBindActivity phoneBindActivity;

    BindSuccessFinisher(AGPersonalCenterPhoneBindActivity phoneBindActivity) {
        this.phoneBindActivity = phoneBindActivity;
    }

    @Override
    public final void run() {
        this.phoneBindActivity.finish();
    }
}
