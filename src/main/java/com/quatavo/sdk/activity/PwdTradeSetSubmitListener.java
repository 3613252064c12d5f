/*
 * Validates a new trade password before it is set. The checks run in this order: not empty, 5 to
 * 12 characters after trimming, no special characters. The first failure goes to the error view.
 * Otherwise, with a network connection, the confirm button is disabled and
 * checkAndRequestPermissions continues.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

final class PwdTradeSetSubmitListener implements View.OnClickListener {
    private AGPersonalCenterPwdTradeSetActivity activity;

    PwdTradeSetSubmitListener(AGPersonalCenterPwdTradeSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.passwordEdit != null) {
            if (TextUtils.isEmpty(this.activity.passwordEdit.getText().toString().trim())) {
                this.activity.errorMsgText.setText("当前密码不能为空");
                this.activity.showDialogView(this.activity.errorView);
                return;
            } else if (this.activity.passwordEdit.getText().toString().trim().length() < 5 || this.activity.passwordEdit.getText().toString().trim().length() > 12) {
                this.activity.errorMsgText.setText("请输入5-12位交易密码");
                this.activity.showDialogView(this.activity.errorView);
                return;
            } else if (SdkUtils.containsSpecialChar(this.activity.passwordEdit.getText().toString().trim())) {
                this.activity.errorMsgText.setText("交易密码不能有特殊符号");
                this.activity.showDialogView(this.activity.errorView);
                return;
            }
        }
        if (!SdkUtils.isNetworkConnected(this.activity)) {
            this.activity.checkNetwork();
            return;
        }
        // The button is disabled unconditionally here, so further taps do nothing until something
        // makes it clickable again.
        this.activity.confirmButton.setClickable(false);
        this.activity.checkAndRequestPermissions();
    }
}
