/*
 * Handles the title bar back action of AGPersonalCenterBrushLittleActivity by calling finish(),
 * ignoring which view was clicked.
 */
package com.quatavo.sdk.activity;

import android.view.View;

/**
 * 标题返回事件
 *
 */
final class TitleBackClickListener implements View.OnClickListener {
    private AGPersonalCenterBrushLittleActivity activity;

    TitleBackClickListener(AGPersonalCenterBrushLittleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
