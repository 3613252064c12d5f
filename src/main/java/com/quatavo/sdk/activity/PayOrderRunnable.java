/*
 * Places a payment order from the pay activity's payInfo. It sends game, server, subject, the fee
 * as a string, deal sequence, package id, notify URL and game user server. The pay activity is
 * passed as the receiver of the response.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.RequestManager;

final class PayOrderRunnable implements Runnable {
    private AGPayActivity payActivity;

    PayOrderRunnable(AGPayActivity payActivity) {
        this.payActivity = payActivity;
    }

    @Override
    public final void run() {
        RequestManager.getInstance();
        String game = this.payActivity.payInfo.getGame();
        String gamesvr = this.payActivity.payInfo.getGamesvr();
        this.payActivity.payInfo.getUid();
        RequestManager.placeOrder(game, gamesvr, this.payActivity.payInfo.getSubject(), new StringBuilder(String.valueOf(this.payActivity.payInfo.getFee())).toString(), this.payActivity.payInfo.getDealSeq(), this.payActivity.payInfo.getPkgid(), this.payActivity.payInfo.getNotifyUrl(), this.payActivity.payInfo.getGameUserServer(), this.payActivity);
    }
}
