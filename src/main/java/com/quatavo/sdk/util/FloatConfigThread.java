/*
 * Runs on its own thread, setting AppConfig2.nextRequestInline and then calling getFloatConfig
 * with a new FloatConfigStore.
 */
package com.quatavo.sdk.util;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.RequestManager;

/**
 * Description： 请求悬浮配置的线程
 *
 */
final class FloatConfigThread extends Thread {


    FloatConfigThread(StartupRunnable startupRunnable) {
    }

    @Override
    public final void run() {
        // Set before getFloatConfig is called, so the flag is already true when that request runs.
        AppConfig2.nextRequestInline = true;
        RequestManager.getInstance();
        RequestManager.getFloatConfig(new FloatConfigStore());
    }
}
