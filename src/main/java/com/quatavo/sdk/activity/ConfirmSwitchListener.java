/*
 * Confirms a switch to the sub-account chosen in the list. It reads that entry from
 * AppConfig2.subUserList at the activity's selectedPosition and saves its guid under the "account"
 * preference. It then inserts or updates the local user record, logs out, and finishes every
 * activity in ActivityRegistry.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.util.ActivityRegistry;
import com.quatavo.sdk.util.SdkUtils;

final class ConfirmSwitchListener implements DialogInterface.OnClickListener {
    private AGPersonalCenterBrushLittleActivity activity;

    ConfirmSwitchListener(AGPersonalCenterBrushLittleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // selectedPosition is used directly as an index into subUserList, so the list must be in
        // the same order as the rows shown. An out-of-range value throws before anything is saved.
        String sub_guid = AppConfig2.subUserList.get(this.activity.selectedPosition).getSub_guid();
        String sub_user_name = AppConfig2.subUserList.get(this.activity.selectedPosition).getSub_user_name();
        SdkUtils.saveToPrefs(this.activity.getApplicationContext(), "account", sub_guid);
        SdkUtils sdkUtils = new SdkUtils(this.activity.getApplicationContext());
        // An empty stored token for this guid means there is no local record yet, so a new row is
        // inserted. Otherwise the existing row is updated.
        if (TextUtils.isEmpty(sdkUtils.getTokenByGuid(sub_guid))) {
            sdkUtils.insertUser(sub_guid, AppConfig2.lastLogin, AppConfig2.passportId, sub_user_name, AppConfig2.telBindedStatus, AppConfig2.thisLogin, AppConfig2.token, AppConfig2.tokenKey, AppConfig2.userName, AppConfig2.userTel, AppConfig2.userGuid, AppConfig2.pendingOrder, AppConfig2.userName);
        } else {
            sdkUtils.updateUser(sub_guid, AppConfig2.token, AppConfig2.thisLogin, AppConfig2.lastLogin, AppConfig2.passportId, sub_user_name, AppConfig2.telBindedStatus, AppConfig2.tokenKey, AppConfig2.userTel, AppConfig2.userGuid, AppConfig2.userName);
        }
        AnGuoManager.Instance().Logout();
        dialogInterface.dismiss();
        ActivityRegistry.finishAll();
    }
}
