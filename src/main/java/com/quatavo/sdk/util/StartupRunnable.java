/*
 * Runnable whose run starts a new FloatConfigThread, passing itself in.
 */
package com.quatavo.sdk.util;

/**
 * Description： 开启线程
 *
 */
final class StartupRunnable implements Runnable {

    @Override
    public final void run() {
        new FloatConfigThread(this).start();
    }
}
