/*
 * Handles a tap on the personal center bubble list. It finds the bubble whose floatBubbleMap key
 * equals the tapped position, clears its unread count, then opens the password step, the wallet
 * step or a web page depending on the bubble. Password and wallet go through pendingStep and
 * checkAndRequestPermissions, while any other bubble with a url opens AGPersonalCenterMsgActivity.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Iterator;
import java.util.Set;

import com.quatavo.sdk.bean.FloatBubbleModule;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.SdkUtils;

/**
 * 小球列表点击事件
 *
 */
final class PersonalCenterItemClickListener implements AdapterView.OnItemClickListener {
    private AGPersonalCenterActivity activity;

    PersonalCenterItemClickListener(AGPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 获取所有按钮
        Set<Integer> set = activity.floatBubbleMap.keySet();
        // Keys are matched by value against the position, so position 2 selects the entry stored
        // under key 2. A position with no key leaves module null, and the tap does nothing.
        Iterator<Integer> it = set.iterator();
        Integer key = null;
        FloatBubbleModule module = null;
        while (it.hasNext()) {
            Integer temp = it.next();
            // 获取点击的按钮
            FloatBubbleModule bubble = activity.floatBubbleMap.get(temp);
            if (temp.intValue() == position) {
                key = temp;
                module = bubble;
                break;
            }
        }
        if (module != null) {
            // 配置文件bean中对应的点击的按钮
            if (AppConfig2.bobbleResult != null && AppConfig2.bobbleResult.getFloat_conf() != null && AppConfig2.bobbleResult.getFloat_conf().get(position) != null) {
                // 设置未读信息数量0
                AppConfig2.bobbleResult.getFloat_conf().get(position).setUnread("0");
            }
            // 设置未读信息数量0
            module.setUnread("0");
            // Either the display name or the module code is enough, so a bubble with module
            // "password" takes step 2 whatever its name is.
            if ("密码".equals(module != null ? module.getName() : "") || "password".equals(module != null ? module.getModule() : "")) {
                if (!SdkUtils.isNetworkConnected(activity)) {
                    // 网络未连接提示
                    activity.checkNetwork();
                } else {
                    activity.pendingStep = 2;
                    activity.checkAndRequestPermissions();
                }
            } else if ("钱包".equals(module != null ? module.getName() : "") || "pocket".equals(module != null ? module.getModule() : "")) {
                if (!SdkUtils.isNetworkConnected(activity)) {
                    // 网络未连接提示
                    activity.checkNetwork();
                } else {
                    activity.pendingStep = 3;
                    activity.checkAndRequestPermissions();
                }
            } else if (!"".equals(activity.floatBubbleUrls.get(key))) {
                // 跳转webview
                Intent intent = new Intent(activity.getBaseContext(), AGPersonalCenterMsgActivity.class);
                intent.putExtra("title", module != null ? module.getName() : "");
                // Only an entry equal to "" skips this branch, so a key with no url entry also
                // arrives here, with a null webview_url.
                intent.putExtra("webview_url", activity.floatBubbleUrls.get(key));
                activity.startActivity(intent);
            }
        }
    }
}
