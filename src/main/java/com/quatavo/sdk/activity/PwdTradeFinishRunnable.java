/*
 * Runnable that makes the modify button clickable again, after the submit listener disabled it,
 * and then finishes the trade-password change screen.
 */
package com.quatavo.sdk.activity;

final class PwdTradeFinishRunnable implements Runnable {
    private AGPersonalCenterPwdTradeChangeActivity activity;

    PwdTradeFinishRunnable(AGPersonalCenterPwdTradeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.modifyButton.setClickable(true);
        this.activity.finish();
    }
}
