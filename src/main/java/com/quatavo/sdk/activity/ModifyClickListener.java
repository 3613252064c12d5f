/*
 * Validates the current and new login passwords before a change. Each must be non-empty after
 * trimming, the current one is checked first, and failures go to the error view. No
 * special-character check is made here.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class ModifyClickListener implements View.OnClickListener {
    private AGPersonalCenterPwdLoginChangeActivity activity;

    ModifyClickListener(AGPersonalCenterPwdLoginChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.nowPwdInput != null && TextUtils.isEmpty(this.activity.nowPwdInput.getText().toString().trim())) {
            this.activity.errorMsgText.setText("当前密码不能为空");
            this.activity.showDialogView(this.activity.errorView);
        } else if (this.activity.newPwdInput == null || !TextUtils.isEmpty(this.activity.newPwdInput.getText().toString().trim())) {
            if (!SdkUtils.isNetworkConnected(this.activity)) {
                this.activity.checkNetwork();
                return;
            }
            // The button is disabled before checkAndRequestPermissions to stop repeat taps.
            // Nothing in this listener makes it clickable again.
            if (this.activity.modifyButton.isClickable()) {
                this.activity.modifyButton.setClickable(false);
            }
            this.activity.checkAndRequestPermissions();
        } else {
            this.activity.errorMsgText.setText("新密码不能为空");
            this.activity.showDialogView(this.activity.errorView);
        }
    }
}
