/*
 * Fills the personal center header from a BobbleUserInfo and is meant to run as a Runnable. The
 * coin balance and the level each show, hide or stay untouched depending on their "1" or "0"
 * flags. Remote icons load at 35 dp with a bundled drawable as fallback, and when both flags are
 * "0" the whole account row is removed. A null info only clears the three text views.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.quatavo.sdk.bean.BobbleUserInfo;
import com.quatavo.sdk.util.ImageLoader;
import com.quatavo.sdk.util.SdkUtils;

/**
 * 更新头部信息Runnable
 *
 */
final class BobbleUserInfoUpdater implements Runnable {
    private final BobbleUserInfo userInfo;

    private AGPersonalCenterActivity activity;

    BobbleUserInfoUpdater(AGPersonalCenterActivity activity, BobbleUserInfo bobbleUserInfo) {
        this.activity = activity;
        userInfo = bobbleUserInfo;
    }

    @Override
    public final void run() {
        if (userInfo != null) {
            // Flags are compared as strings; a value other than "1" or "0", including null, leaves
            // that part of the header unchanged.
            if ("1".equals(userInfo.getShow_point())) {
                // 金币余额
                activity.pointBalanceText.setText(userInfo.getPoint_balance());
                if (userInfo.getPoint_pic() != null && !"".equals(userInfo.getPoint_pic())) {
                    // The tag is set to the url before the ImageLoader is constructed; the loader
                    // gets the view, the url and a 35 dp by 35 dp size.
                    activity.pointBalanceIcon.setTag(userInfo.getPoint_pic());
                    new ImageLoader(activity, ImageLoader.createCache(activity.getBaseContext()),
                            activity.pointBalanceIcon, userInfo.getPoint_pic(), "PersonCenter", SdkUtils.dpToPx(activity, 35.0F), SdkUtils.dpToPx(activity, 35.0F));
                } else {
                    activity.pointBalanceIcon.setImageResource(SdkUtils.getResourceId(activity.getBaseContext(), "drawable", "ag_money"));
                }
            } else if ("0".equals(userInfo.getShow_point())) {
                // INVISIBLE keeps the balance block's space in the layout, unlike the GONE used
                // below for the whole row.
                LinearLayout accountBalanceLayout = (LinearLayout) activity.contentView.findViewById(SdkUtils.getResourceId(activity.getBaseContext(), "id", "ag_ll_account_balance"));
                // 设置金币余额隐藏
                accountBalanceLayout.setVisibility(View.INVISIBLE);
            }
            // Experience is shown as current/max, so user_exp 120 and level_max_exp 500 give
            // "120/500".
            if ("1".equals(userInfo.getShow_level())) {
                // 系统等级经验
                activity.expText.setText(new StringBuilder(String.valueOf(userInfo.getUser_exp())).append("/").append(userInfo.getLevel_max_exp()).toString());
                // 系统等级
                activity.levelText.setText(userInfo.getUser_level());
                if (userInfo.getLevel_pic() != null && !"".equals(userInfo.getLevel_pic())) {
                    activity.levelIcon.setTag(userInfo.getLevel_pic());
                    new ImageLoader(activity, ImageLoader.createCache(activity.getBaseContext()),
                            activity.levelIcon, userInfo.getLevel_pic(), "PersonCenter", SdkUtils.dpToPx(activity, 35.0F), SdkUtils.dpToPx(activity, 35.0F), true);
                } else {
                    activity.levelIcon.setImageResource(SdkUtils.getResourceId(activity.getBaseContext(), "drawable", "ag_experience"));
                }
            } else if ("0".equals(userInfo.getShow_level())) {
                LinearLayout layout2 = (LinearLayout) activity.contentView.findViewById(SdkUtils.getResourceId(activity.getBaseContext(), "id", "ag_ll_account_level"));
                // 设置等级隐藏
                layout2.setVisibility(View.INVISIBLE);
            }
            // Only when both flags are "0" is the parent row set GONE, so hiding one part alone
            // still leaves the row's space.
            if ("0".equals(userInfo.getShow_point()) && "0".equals(userInfo.getShow_level())) {
                // 设置等级金币隐藏
                LinearLayout ll_account = ((LinearLayout) activity.contentView.findViewById(SdkUtils.getResourceId(activity.getBaseContext(), "id", "ag_ll_account")));
                ll_account.setVisibility(View.GONE);
            }
        } else {
            // Icons and visibility are not reset here; only the three texts are cleared.
            activity.expText.setText("");
            activity.pointBalanceText.setText("");
            activity.levelText.setText("");
        }
    }
}
