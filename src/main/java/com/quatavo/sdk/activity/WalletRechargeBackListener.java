/*
 * Back handler for the recharge web screen: it sets AppConfig2.walletReload to true, then either steps
 * the web view back one page or finishes the activity.
 */
package com.quatavo.sdk.activity;

import android.view.View;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.LogUtil;

final class WalletRechargeBackListener implements View.OnClickListener {
    private AGPersonalCenterWalletRechargeActivity activity;

    WalletRechargeBackListener(AGPersonalCenterWalletRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppConfig2.walletReload = true;
        // Web history is used only when rechargeFromCenter is true. Otherwise back always closes the
        // screen, even if the page could go back.
        if (AppConfig2.rechargeFromCenter) {
            LogUtil.log("AGSdkLog", "recharge go back =" + this.activity.webView.canGoBack());
            if (this.activity.webView != null && this.activity.webView.canGoBack()) {
                this.activity.webView.goBack();
                return;
            }
            this.activity.finish();
            return;
        }
        this.activity.finish();
    }
}
