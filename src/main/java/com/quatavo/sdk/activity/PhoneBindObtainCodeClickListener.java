/*
 * Validates the phone number typed into the bind activity before it is sent. The trimmed text is
 * stored in the activity's phoneNumber field. An empty or malformed value shows the shared error
 * dialog, and only a valid number reaches submitPhone.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

/**
 * 获取验证码点击事件
 *
 */
final class PhoneBindObtainCodeClickListener implements View.OnClickListener {
    private AGPersonalCenterPhoneBindActivity activity;

    PhoneBindObtainCodeClickListener(AGPersonalCenterPhoneBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.phoneInput != null) {
            // The field is written before validation, so it holds the last typed text even when
            // the checks below reject it.
            activity.phoneNumber = activity.phoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(activity.phoneNumber)) {
                activity.errorMsgText.setText(activity.getString(SdkUtils.getResourceId(activity.getApplicationContext(), "string", "ag_phone_null")));
                activity.showDialogView(activity.errorView);
                return;
            } else if (!SdkUtils.isPhoneNumber(activity.phoneNumber)) {
                activity.errorMsgText.setText("请输入正确的手机号");
                activity.showDialogView(activity.errorView);
                return;
            } else {
                activity.submitPhone(activity.phoneNumber);
                return;
            }
        }
    }
}
