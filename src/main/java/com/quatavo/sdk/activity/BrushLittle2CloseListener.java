/*
 * Closes AGPersonalCenterBrushLittle2Activity with finish(), whatever view was clicked; the
 * listener keeps the activity from construction and does nothing else.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class BrushLittle2CloseListener implements View.OnClickListener {

    private AGPersonalCenterBrushLittle2Activity activity;

    BrushLittle2CloseListener(AGPersonalCenterBrushLittle2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg1) {
        activity.finish();
    }
}
