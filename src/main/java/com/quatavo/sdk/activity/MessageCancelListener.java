/*
 * Closes the message screen. A click cancels the activity's dialog first, then posts
 * MessageFinishRunnable to finish the activity 500 ms later on the current thread's looper.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.view.View;

final class MessageCancelListener implements View.OnClickListener {
    AGMessageActivity messageActivity;

    MessageCancelListener(AGMessageActivity messageActivity) {
        this.messageActivity = messageActivity;
    }

    @Override
    public final void onClick(View view) {
        this.messageActivity.dialog.cancel();
        new Handler().postDelayed(new MessageFinishRunnable(this), 500);
    }
}
