/*
 * Opens AGPersonalCenterBrushLittle2Activity to add an account unless ten or more already exist; a
 * null accountBeans counts as none.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * 添加刷下小号按钮点击事件
 *
 */
final class AddAccountClickListener implements View.OnClickListener {
    private AGPersonalCenterBrushLittleActivity activity;

    AddAccountClickListener(AGPersonalCenterBrushLittleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.accountBeans != null && activity.accountBeans.size() >= 10) {
            Toast.makeText(activity.getBaseContext(), "最多可以创建10个小号！", Toast.LENGTH_SHORT).show();
        } else {
            // The result comes back to this activity's onActivityResult with request code 101.
            activity.startActivityForResult(new Intent(activity.getBaseContext(), com.quatavo.sdk.activity.AGPersonalCenterBrushLittle2Activity.class), 101);
        }
    }
}
