/*
 * Cancels the error dialog when it reports a cancel; the activity argument is accepted but not
 * stored.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

/**
 * "错误提示框"取消事件
 *
 */
final class CancelListener implements DialogInterface.OnCancelListener {
    CancelListener(AGPersonalCenterPhoneBindActivity arg) {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // 关闭错误提示框
        dialogInterface.cancel();
    }
}
