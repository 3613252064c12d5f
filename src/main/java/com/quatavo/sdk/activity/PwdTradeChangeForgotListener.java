/*
 * Routes the forgot-password action on the trade-password change screen. A "third" loginType gets
 * an error naming the service QQ. A blank userTel leads to the bind-phone dialog. Otherwise
 * AGFindPasswordVerifyCodeActivity opens with pwd "2" and fullScreen set, and this screen
 * finishes.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.SdkUtils;

final class PwdTradeChangeForgotListener implements View.OnClickListener {
    private AGPersonalCenterPwdTradeChangeActivity activity;

    PwdTradeChangeForgotListener(AGPersonalCenterPwdTradeChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if ("third".equals(AppConfig2.loginType)) {
            this.activity.errorMsgText.setText("暂不支持，请联系客服QQ：" + AppConfig2.thirdPartyServiceQq);
            this.activity.showDialogView(this.activity.errorView);
            return;
        }
        Intent intent;
        // On a blank userTel the verify-code screen is never opened from here, and this screen
        // stays open.
        if (SdkUtils.isBlank(AppConfig2.userTel)) {
            intent = new Intent(this.activity, AGPersonalCenterPhoneBindActivity.class);
            this.activity.showBindPhoneDialog(this.activity, intent);
            return;
        }
        intent = new Intent(this.activity, AGFindPasswordVerifyCodeActivity.class);
        intent.putExtra("pwd", "2");
        AppConfig2.fullScreen = true;
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
