/*
 * Validates the name typed in etBrushLittle. Names with special characters get a toast, and blank
 * names are ignored. A usable name is stored in pendingParam, and then either the network notice
 * shows or checkAndRequestPermissions starts.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.widget.Toast;

import com.quatavo.sdk.util.SdkUtils;

final class BrushLittle2SubmitListener implements View.OnClickListener {

    private BrushLittle2NameWatcher parent;

    BrushLittle2SubmitListener(BrushLittle2NameWatcher watcher) {
        parent = watcher;
    }

    @Override
    public final void onClick(View v) {
        // 获取刷下小号名称
        parent.activity.brushLittleText = (parent.activity.etBrushLittle != null ? parent.activity.etBrushLittle.getText().toString().trim() : "");
        if (SdkUtils.containsSpecialChar(parent.activity.brushLittleText)) {
            Toast.makeText(parent.activity.getApplicationContext(), "刷下小号的名称不能有特殊字符", Toast.LENGTH_SHORT).show();
        } else if (!SdkUtils.isBlank(parent.activity.brushLittleText)) {
            // pendingParam gets the same trimmed text that was checked above.
            String param = parent.activity.brushLittleText;
            // 等待中的参数
            parent.activity.pendingParam = param;
            if (param != null) {
                // 判断网络
                if (!SdkUtils.isNetworkConnected(parent.activity)) {
                    // 网络未连接提示
                    parent.activity.checkNetwork();
                } else {
                    parent.activity.checkAndRequestPermissions();
                }
            }
        }
    }
}
