/*
 * Starts step 1 of the personal center only when a network is connected; otherwise checkNetwork
 * shows the notice.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

/**
 * 点击事件：网络可用时执行步骤1
 *
 */
final class PersonalCenterAuthClickListener implements View.OnClickListener {
    private AGPersonalCenterActivity activity;

    PersonalCenterAuthClickListener(AGPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!SdkUtils.isNetworkConnected(activity)) {
            // 网络未连接提示
            activity.checkNetwork();
        } else {
            // pendingStep is set before checkAndRequestPermissions, so the step is already
            // recorded when the permission check runs.
            activity.pendingStep = 1;
            activity.checkAndRequestPermissions();
        }
    }
}
