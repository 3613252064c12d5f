/*
 * Runs the SDK's logout flow as a screen with no layout of its own: it hides the floating bubble,
 * checks that a login session is stored in AppConfig2, waits two seconds behind a progress
 * indicator and then runs LogoutRunnable. The server's answer comes back through OnCallBack, which
 * maps the ActionType to a numeric code through getActionCodeMap and handles only the logout code.
 * A confirmed logout clears the stored session fields, notifies the game's loginCallBack, shows a
 * toast and closes every activity in ActivityRegistry. Any error is shown in the inherited
 * errorView dialog, and each error case gets its own cancel listener.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.quatavo.sdk.bean.LoginOutResultInfo;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.LogUtil;

public class AGLoginOutActivity extends AGBasicActivity implements AGCallBack {

    @Override
    protected final void initViews() {
        // Hides the floating bubble while this screen is up, then registers the activity so that
        // ActivityRegistry.finishAll, called after a successful logout, can close it together with
        // the other SDK screens.
        AnGuoManager.Instance().isShowBobble(AGLoginOutActivity.this, false);
        applyOrientation();
        checkAndRequestPermissions();
        com.quatavo.sdk.util.ActivityRegistry.register(this);
    }

    @Override
    final void onPermissionReady() {
        // A logout is attempted only when guid, token and userName are all non-empty.
        // A successful logout clears guid, so opening this screen a second time skips
        // straight to finish().
        if (com.quatavo.sdk.config.AppConfig2.guid != null && !com.quatavo.sdk.config.AppConfig2.guid.isEmpty()
                && com.quatavo.sdk.config.AppConfig2.token != null && !com.quatavo.sdk.config.AppConfig2.token.isEmpty()
                && com.quatavo.sdk.config.AppConfig2.userName != null && !com.quatavo.sdk.config.AppConfig2.userName.isEmpty()) {
            // Logs the session before it is reset, so that it can be compared with the values
            // logged after the reset in OnCallBack. The token line prints "***" whenever token
            // is non-empty.
            LogUtil.log("AGSdkLog", "重置前guid=" + com.quatavo.sdk.config.AppConfig2.guid);
            LogUtil.log("AGSdkLog", "重置前token=" + (TextUtils.isEmpty(com.quatavo.sdk.config.AppConfig2.token)
                    ? com.quatavo.sdk.config.AppConfig2.token : "***"));
            LogUtil.log("AGSdkLog", "重置前username=" + com.quatavo.sdk.config.AppConfig2.deviceId);
            LogUtil.log("AGSdkLog", "重置前loginname=" + com.quatavo.sdk.config.AppConfig2.userName);
            showProgress();
            // The handler is created on the calling thread's looper, and LogoutRunnable runs 2000
            // ms later. The progress indicator shown just before stays visible until OnCallBack
            // calls hideProgress.
            new Handler().postDelayed(new com.quatavo.sdk.activity.LogoutRunnable(this), 2000);
        } else {
            this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing back tells the game the logout was cancelled before the default key handling
        // runs. Any other key goes straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (com.quatavo.sdk.config.AppConfig2.loginCallBack != null) {
                com.quatavo.sdk.config.AppConfig2.loginCallBack.onLogoutCancel();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void OnCallBack(ActionType actionType,
                           ActionResult actionResult) {
        // The progress indicator is hidden first, so every branch below, including codes that are
        // ignored, leaves no spinner on screen.
        hideProgress();
        LogUtil.log("AGSdkLog", "注销接口调式");
        LogUtil.log("AGSdkLog", actionResult.message, LogUtil.tag("AGLoginOutActivity"));
        // A code of -1 means the request failed (timeout, no connection, no 200 reply). The error
        // card stays up, and cancelling it reports the failed logout and closes the screens, as
        // for the other failures.
        if (actionResult.code == -1) {// 连接超时,服务器未响应
            errorMsgText.setText(com.quatavo.sdk.util.SdkUtils.getResourceId(
                    getApplicationContext(), "string",
                    "ag_link_network_timeout"));
            showDialogView(errorView);
            if (dialog != null) {
                dialog.setOnCancelListener(new LogoutDismissListener(this));
            }
        } else {// 连接成功正常响应
            // The ordinal of actionType is looked up in the code table. ACTION_LOGOUT maps to 11,
            // so only a logout response is handled here. Any other action, or an ordinal left at
            // 0, matches no case and is ignored.
            switch (getActionCodeMap()[actionType.ordinal()]) {
                case 11:// 注销
                    if (!TextUtils.isEmpty(actionResult.message)) {
                        JsonParser.getInstance();
                        LoginOutResultInfo rinfo = JsonParser
                                .parseLoginOutResult(actionResult.message);
                        // If the parser returns null, nothing more happens: no dialog, no
                        // callback, and the activity stays open.
                        if (rinfo != null) {
                            switch (Integer.valueOf(rinfo.getErrno())) {
                                case 0: // 注销成功
                                    // An errno of 0 is treated as success only when data.status is
                                    // the string "1". Any other status falls through to break
                                    // silently.
                                    if (rinfo.getData() != null && rinfo.getData().getStatus() != null && rinfo.getData().getStatus().equals("1")) {
                                        // Only loginSucceeded, guid and userTel are reset here.
                                        // token, deviceId and userName keep their values.
                                        com.quatavo.sdk.config.AppConfig2.loginSucceeded = false;
                                        com.quatavo.sdk.config.AppConfig2.guid = "";
                                        com.quatavo.sdk.config.AppConfig2.userTel = "";
                                        LogUtil.log("AGSdkLog", "重置后guid=" + com.quatavo.sdk.config.AppConfig2.guid);
                                        LogUtil.log("AGSdkLog", "重置后token=" + (TextUtils.isEmpty(com.quatavo.sdk.config.AppConfig2.token)
                                                ? com.quatavo.sdk.config.AppConfig2.token : "***"));
                                        LogUtil.log("AGSdkLog", "重置后username=" + com.quatavo.sdk.config.AppConfig2.deviceId);
                                        if (com.quatavo.sdk.config.AppConfig2.loginCallBack != null) {
                                            com.quatavo.sdk.config.AppConfig2.loginCallBack.onLogoutSuccess("success");
                                        }
                                        Toast toast;
                                        toast = Toast.makeText(getApplicationContext(), "注销成功", Toast.LENGTH_SHORT);
                                        toast.show();
                                        // Closes every registered activity, this one included.
                                        // That is why this branch never calls finish() itself.
                                        com.quatavo.sdk.util.ActivityRegistry.finishAll();
                                    }
                                    break;
                                // Errno 2002 shows the failure dialog and sets its cancel listener
                                // twice. The second call replaces LoginOutCancelListener with
                                // LogoutDismissListener, so dismissing the dialog behaves as in
                                // the default branch.
                                case 2002: // 注销失败
                                    errorMsgText.setText(rinfo.getErrmsg() + ",注销失败。");
                                    showDialogView(errorView);
                                    if (dialog != null) {
                                        dialog.setOnCancelListener(new com.quatavo.sdk.activity.LoginOutCancelListener(this));
                                    }
                                    // 随后仍按默认的注销失败处理
                                    errorMsgText.setText(rinfo.getErrmsg() + ",注销失败。");
                                    showDialogView(errorView);
                                    if (dialog != null) {
                                        dialog.setOnCancelListener(new LogoutDismissListener(this));
                                    }
                                    break;
                                // Errno 2003 shows the same message as the other failures but
                                // attaches LogoutDialogCancelListener to the dialog.
                                case 2003: // 注销失败
                                    errorMsgText.setText(rinfo.getErrmsg() + ",注销失败。");
                                    showDialogView(errorView);
                                    if (dialog != null) {
                                        dialog.setOnCancelListener(new com.quatavo.sdk.activity.LogoutDialogCancelListener(this));
                                    }
                                    break;
                                default: // 注销失败
                                    errorMsgText.setText(rinfo.getErrmsg() + ",注销失败。");
                                    showDialogView(errorView);
                                    if (dialog != null) {
                                        dialog.setOnCancelListener(new LogoutDismissListener(this));
                                    }
                                    break;
                            }
                        }
                    }else{
                        // An empty response body is reported as "server busy", and
                        // LogoutBusyCancelListener is attached as the cancel listener.
                        errorMsgText.setText("服务器忙");
                        showDialogView(errorView);
                        if (dialog != null) {
                            dialog.setOnCancelListener(new com.quatavo.sdk.activity.LogoutBusyCancelListener(this));
                        }
                    }
                    break;
            }
        }
    }

    // 用来标记actionCode
    private static int[] actionCodeMap;

    /**
     * Builds a lookup table, indexed by ActionType ordinal, that turns each action into a fixed
     * numeric code for the switch in OnCallBack. The table is built once on first use and cached
     * in the static field. Entries that are never assigned stay 0, which matches no case. Each
     * assignment is wrapped in its own try, so if a constant is missing from the ActionType class
     * at run time, NoSuchFieldError skips only that one entry.
     */
    private static int[] getActionCodeMap() {
        if (actionCodeMap != null) {
            return actionCodeMap;
        }
        // The array is sized from ActionType.values(), so every ordinal of the loaded enum has a
        // valid index.
        int[] actionCodeMaps = new int[ActionType.values().length];
        try {
            actionCodeMaps[ActionType.ACTION_BINDTELEPHONE.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_CDKEY_OPEN.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_CDKEY_VERIFY.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_CHECKEVERSION.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_CHECKOUTPHONEVERIFYCODE
                    .ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_FINDPWD.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_FLOAT_BOBBLE.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_GETUSERNAMELISTBYDEVICE
                    .ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_LOGIN.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_LOGINAUTO.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // The only entry OnCallBack acts on: an ACTION_LOGOUT ordinal yields 11, which selects
            // the logout case.
            actionCodeMaps[ActionType.ACTION_LOGOUT.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_MODIFYPWD.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_MSG_LOGIN.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_OBTAINPHONEVERIFYCODE.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PAYCHECKDEAL.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PAYINIT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PAYMAKEANDPAYDEAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PAYMAKEDEAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PAYPASSPORTPAYPASSWORD.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PAYRECHARGE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PAYUSERINFO.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PAYVERIFYDATA.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PC_Brush_Little.ordinal()] = 33;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PC_INVITATION.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PC_PM_MODIFY_LOGIN_PWD.ordinal()] = 29;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PC_PM_MODIFY_PAY_PWD.ordinal()] = 30;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PC_PM_NO_PWD.ordinal()] = 31;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PC_PM_NO_PWD_SAVE.ordinal()] = 32;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PC_PWD_MANAGER.ordinal()] = 27;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PC_PWD_MANAGER_PHONE_CHANGE
                    .ordinal()] = 28;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PC_SUBINFO.ordinal()] = 36;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PC_WALLET.ordinal()] = 35;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_PC_WALLET_LOGIN.ordinal()] = 34;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_REGISTER.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_RESETLOGINPASSWORD.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            actionCodeMaps[ActionType.ACTION_VERCHECK.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {
        }
        // The cache is published only after the table is complete, so a caller that sees a
        // non-null actionCodeMap gets a fully filled table.
        actionCodeMap = actionCodeMaps;
        return actionCodeMaps;
    }
}
