/*
 * Checks the pay screen's password field. If the field is non-empty after trimming, it checks the
 * network, shows progress and posts PayLoginRunnable to log in 2 seconds later.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

final class PayPasswordClickListener implements View.OnClickListener {
    AGPayActivity payActivity;

    PayPasswordClickListener(AGPayActivity payActivity) {
        this.payActivity = payActivity;
    }

    @Override
    public final void onClick(View view) {
        // Input made only of spaces counts as empty and shows a short toast (0 is LENGTH_SHORT)
        // instead.
        if (TextUtils.isEmpty(this.payActivity.pwdEdit.getText().toString().trim())) {
            Toast.makeText(this.payActivity.getApplicationContext(), "请输入登录密码", Toast.LENGTH_SHORT).show();
            return;
        }
        this.payActivity.checkNetwork();
        this.payActivity.showProgress();
        new Handler().postDelayed(new PayLoginRunnable(this), 2000);
    }
}
