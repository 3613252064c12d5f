/*
 * Validates the old and new trade-password fields before a change request. Each field is checked
 * for special characters first and then for emptiness, and the first failure is shown in the
 * activity's error view. Only when both pass and the network is up is the modify button disabled
 * and control handed to checkAndRequestPermissions.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class PwdTradeChangeSubmitListener implements View.OnClickListener {
    private AGPersonalCenterPwdTradeChangeActivity activity;

    PwdTradeChangeSubmitListener(AGPersonalCenterPwdTradeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A null field skips its checks entirely, so validation falls through to the next field or
        // to the network check.
        if (this.activity.oldPwdEdit != null) {
            if (SdkUtils.containsSpecialChar(this.activity.oldPwdEdit.getText().toString().trim())) {
                this.activity.errorMsgText.setText("当前密码不能有特殊符号");
                this.activity.showDialogView(this.activity.errorView);
                return;
            } else if (TextUtils.isEmpty(this.activity.oldPwdEdit.getText().toString().trim())) {
                this.activity.errorMsgText.setText("当前密码不能为空");
                this.activity.showDialogView(this.activity.errorView);
                return;
            }
        }
        if (this.activity.newPwdEdit != null) {
            if (SdkUtils.containsSpecialChar(this.activity.newPwdEdit.getText().toString().trim())) {
                this.activity.errorMsgText.setText("新密码不能有特殊符号");
                this.activity.showDialogView(this.activity.errorView);
                return;
            } else if (TextUtils.isEmpty(this.activity.newPwdEdit.getText().toString().trim())) {
                this.activity.errorMsgText.setText("新密码不能为空");
                this.activity.showDialogView(this.activity.errorView);
                return;
            }
        }
        // Without a connection only checkNetwork runs, and the button stays clickable.
        if (!SdkUtils.isNetworkConnected(this.activity)) {
            this.activity.checkNetwork();
        } else {
            // Disabling the button blocks repeat taps. PwdTradeFinishRunnable is what sets it
            // clickable again.
            if (this.activity.modifyButton.isClickable()) {
                this.activity.modifyButton.setClickable(false);
            }
            this.activity.checkAndRequestPermissions();
        }
    }
}
