/*
 * Reads the verification code from the bind activity and keeps it in the activity's boundPhone
 * field. An empty code shows the shared error dialog; any other code is handed to submitPhone.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;

import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;

/**
 * 验证码提交点击事件
 *
 */
final class PhoneBindNextClickListener implements View.OnClickListener {
    private AGPersonalCenterPhoneBindActivity activity;

    PhoneBindNextClickListener(AGPersonalCenterPhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.verifyCodeInput != null) {
            activity.boundPhone = activity.verifyCodeInput.getText().toString().trim();
            // The log line masks the code with asterisks, so the value itself is never written to
            // the log.
            LogUtil.log("AGSdkLog", "密码绑定手机code=***");
            if (TextUtils.isEmpty(activity.boundPhone)) {
                activity.errorMsgText.setText(activity.getString(SdkUtils.getResourceId(activity.getApplicationContext(), "string", "ag_code_null")));
                activity.showDialogView(activity.errorView);
                return;
            } else {
                activity.submitPhone(activity.boundPhone);
                return;
            }
        }
    }
}
