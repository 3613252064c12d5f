/*
 * Finishes the personal center, then schedules BobbleDelayedRefreshRunnable 500 ms later on a
 * Handler tied to the current thread's looper. This way the floating ball is shown again after the
 * screen has been asked to close.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.view.View;

/**
 * 关闭按钮点击事件
 *
 */
final class PersonalCenterCloseListener implements View.OnClickListener {
    private AGPersonalCenterActivity activity;

    PersonalCenterCloseListener(AGPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        //刷新悬浮球
        new Handler().postDelayed(new BobbleDelayedRefreshRunnable(this), 500);
    }
}
