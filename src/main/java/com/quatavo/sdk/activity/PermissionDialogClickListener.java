/*
 * Handles a button press in a permission prompt, choosing by the action code given at
 * construction. Code 0 opens this app's system details settings through a package: URI, code 1
 * asks again for WRITE_EXTERNAL_STORAGE, and any other value does nothing.
 */
package com.quatavo.sdk.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

/**
 * 权限提示框点击事件
 *
 */
final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    private AGBasicActivity activity;

    private final int action;//弹窗的什么类型

    PermissionDialogClickListener(AGBasicActivity activity, int i) {
        this.activity = activity;
        action = i;//需要传递过来的弹窗类型
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (action == 0) {
            Uri uri = Uri.parse((new StringBuilder("package:")).append(activity.getPackageName()).toString());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            activity.startActivity(intent);
        } else if (action == 1) {
            // The answer arrives in the activity's onRequestPermissionsResult with request code
            // 111, which that callback has to match.
            ActivityCompat.requestPermissions(activity, (new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}), 111);
        }
    }
}
