/*
 * Background thread that sets AppConfig2.nextRequestInline to true and then requests the float
 * configuration for the personal center. The flag is set first, so it is already true while the
 * request runs.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.RequestManager;

final class PersonalCenterSyncThread extends Thread {

    private AGPersonalCenterActivity activity;

    PersonalCenterSyncThread(AGPersonalCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppConfig2.nextRequestInline = true;
        // 获取float配置
        RequestManager.getInstance().getFloatConfig(activity);
    }
}
