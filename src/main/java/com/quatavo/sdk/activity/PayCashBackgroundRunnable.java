/*
 * Restores the cash screen's pay button: it applies the background resource given at construction,
 * then makes the button clickable and enabled again.
 */
package com.quatavo.sdk.activity;

final class PayCashBackgroundRunnable implements Runnable {
    /**
     * Drawable resource id applied to the pay button when the runnable runs.
     */
    private final int backgroundResId;
    private AGPayCashActivity cashActivity;

    PayCashBackgroundRunnable(AGPayCashActivity cashActivity, int i) {
        this.cashActivity = cashActivity;
        this.backgroundResId = i;
    }

    @Override
    public final void run() {
        this.cashActivity.paySureButton.setBackgroundResource(this.backgroundResId);
        this.cashActivity.paySureButton.setClickable(true);
        this.cashActivity.paySureButton.setEnabled(true);
    }
}
