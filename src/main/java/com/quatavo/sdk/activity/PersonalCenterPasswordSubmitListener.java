/*
 * Checks that a login password was typed, counting whitespace-only input as empty. An empty
 * password gets a toast prompt; otherwise pendingStep 4 is recorded before the permission check
 * starts.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * 密码输入框按钮点击事件
 *
 */
final class PersonalCenterPasswordSubmitListener implements View.OnClickListener {

    private AGPersonalCenterActivity activity;

    PersonalCenterPasswordSubmitListener(AGPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg1) {
        if (TextUtils.isEmpty(activity.pwdEdit.getText().toString().trim())) {
            Toast.makeText(activity.getApplicationContext(), "请输入登录密码", Toast.LENGTH_SHORT).show();
        } else {
            activity.pendingStep = 4;
            activity.checkAndRequestPermissions();
        }
    }
}
