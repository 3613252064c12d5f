/*
 * Ends the brush little flow. It sets a result of RESULT_CANCELED with
 * AppConfig2.subUserName under the "sonUname" extra, then finishes every registered activity.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.content.Intent;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.ActivityRegistry;

final class RestartRunnable implements Runnable {
    private AGPersonalCenterBrushLittleActivity brushLittleActivity;

    RestartRunnable(AGPersonalCenterBrushLittleActivity brushLittleActivity) {
        this.brushLittleActivity = brushLittleActivity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(this.brushLittleActivity, AGPersonalCenterActivity.class);
        intent.putExtra("sonUname", AppConfig2.subUserName);
        // The result is set before finishAll, so it is already attached when this activity is
        // finished.
        this.brushLittleActivity.setResult(Activity.RESULT_CANCELED, intent);
        ActivityRegistry.finishAll();
    }
}
