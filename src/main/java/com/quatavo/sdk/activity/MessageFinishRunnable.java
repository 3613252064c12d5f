/*
 * Delayed step of MessageCancelListener: it finishes the message activity, reached through the
 * listener that posted it.
 */
package com.quatavo.sdk.activity;

final class MessageFinishRunnable implements Runnable {
    private MessageCancelListener owner;

    MessageFinishRunnable(MessageCancelListener messageCancelListener) {
        this.owner = messageCancelListener;
    }

    @Override
    public final void run() {
        this.owner.messageActivity.finish();
    }
}
