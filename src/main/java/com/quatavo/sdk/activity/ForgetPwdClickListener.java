/*
 * Forgot-password action on the login-password change screen. With a blank userTel the user goes
 * through the bind-phone dialog. Otherwise AGFindPasswordVerifyCodeActivity opens with pwd "1" and
 * center_login set to true.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.SdkUtils;

final class ForgetPwdClickListener implements View.OnClickListener {
    private AGPersonalCenterPwdLoginChangeActivity activity;

    ForgetPwdClickListener(AGPersonalCenterPwdLoginChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        if (SdkUtils.isBlank(AppConfig2.userTel)) {
            intent = new Intent(this.activity, AGPersonalCenterPhoneBindActivity.class);
            this.activity.showBindPhoneDialog(this.activity, intent);
            return;
        }
        intent = new Intent(this.activity, AGFindPasswordVerifyCodeActivity.class);
        intent.putExtra("pwd", "1");
        intent.putExtra("center_login", true);
        // This screen stays open. The trade-password forgot path, by contrast, also sets
        // fullScreen and finishes.
        this.activity.startActivity(intent);
    }
}
