/*
 * Reads and trims the code from the phone-change code input into oldVerifyCode. An empty code
 * shows the shared error dialog with the ag_code_null text; otherwise the code is passed to
 * submitPhone.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

/**
 * 切换手机验证码输入框 确定事件
 *
 */
final class PhoneChangeVerifyListener implements View.OnClickListener {
    private AGPersonalCenterPhoneChangeActivity activity;

    PhoneChangeVerifyListener(AGPersonalCenterPhoneChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Without a code input view the click does nothing, and no error is shown.
        if (activity.verifyCodeInput != null) {
            activity.oldVerifyCode = activity.verifyCodeInput.getText().toString().trim();
            if (TextUtils.isEmpty(activity.oldVerifyCode)) {
                activity.errorMsgText.setText(activity.getString(SdkUtils.getResourceId(activity.getApplicationContext(), "string", "ag_code_null")));
                activity.showDialogView(activity.errorView);
                return;
            } else {
                activity.submitPhone(activity.oldVerifyCode);
                return;
            }
        }
    }
}
