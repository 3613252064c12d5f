/*
 * Cancels the phone-change screen's error dialog when a cancel is reported. The activity passed in
 * is ignored, so one instance works for any dialog.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

/**
 * "错误提示框"取消事件
 *
 */
final class PhoneChangeCancelListener implements DialogInterface.OnCancelListener {
    PhoneChangeCancelListener(AGPersonalCenterPhoneChangeActivity agPersonalCenterPhoneChangeActivity) {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // 关闭错误提示框
        dialogInterface.cancel();
    }
}
