/*
 * Checks the phone number already held in the activity's phone field rather than text read here.
 * It goes to submitPhone only when it is non-empty and passes SdkUtils.isPhoneNumber; otherwise
 * the shared error dialog shows why.
 */
package com.quatavo.sdk.activity;

import android.text.TextUtils;
import android.view.View;

import com.quatavo.sdk.util.SdkUtils;

/**
 * 发送验证码点击事件
 *
 */
final class PhoneChangeSendCodeListener implements View.OnClickListener {
    private AGPersonalCenterPhoneChangeActivity activity;

    PhoneChangeSendCodeListener(AGPersonalCenterPhoneChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg1) {
        // TextUtils.isEmpty treats null and "" alike, so a phone that was never set gets the same
        // message as an empty one.
        if (TextUtils.isEmpty(activity.phone)) {

            activity.errorMsgText.setText(activity.getString(SdkUtils.getResourceId(activity.getApplicationContext(), "string", "ag_phone_null")));
            activity.showDialogView(activity.errorView);
            return;
        } else if (!SdkUtils.isPhoneNumber(activity.phone)) {
            activity.errorMsgText.setText("请输入正确的手机号");
            activity.showDialogView(activity.errorView);
            return;
        } else {
            activity.submitPhone(activity.phone);
            return;
        }
    }
}
