package com.quatavo.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Environment;

import com.quatavo.example.SdkHost;
import com.quatavo.sdk.R;
import com.quatavo.sdk.SdkTestCase;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.database.UserDbHelper;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.stubs.PlatformServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Registration by phone or by name, password recovery and the message page, from the login screen. */
public class RegisterTest extends SdkTestCase {

    @Test
    public void registerByPhoneRefusesAWrongCodeThenCreatesLogsInAndSavesTheAccount() throws Exception {
        AGLoginActivity login = start();
        AGRegisterPhoneActivity phoneScreen = openRegisterPhone(login);
        phoneScreen.phoneInput.setText("13800000001");
        phoneScreen.obtainCodeButton.performClick();
        assertEquals("验证码已发送至13800000001，请查收验证码", card(phoneScreen));
        String code = host.server.smsCodes.get("13800000001");
        phoneScreen.verifyCodeInput.setText(code.equals("000000") ? "000001" : "000000");
        tap(phoneScreen, R.id.ag_btn_next_step);
        assertEquals("验证码错误", card(phoneScreen));
        // A new screen, where "next" is pressed without "get code": the typed phone is checked.
        tap(phoneScreen, R.id.ag_title_goback);
        phoneScreen = openRegisterPhone(login);
        phoneScreen.phoneInput.setText("13800000001");
        phoneScreen.verifyCodeInput.setText(code);
        tap(phoneScreen, R.id.ag_btn_next_step);
        AGRegisterSetPasswordActivity passwordScreen = host.waitFor(AGRegisterSetPasswordActivity.class, 5000);
        passwordScreen.passwordInput.setText("secret1");
        tap(passwordScreen, R.id.ag_btn_phone_sure_register);
        String success = waitForEvent("login");
        PlatformServer.Account account = host.server.accounts.get("13800000001");
        assertEquals("loginSuccess:" + account.guid + ",13800000001," + account.tokenKey, success);
        assertEquals("secret1", account.password);
        try (Cursor row = new UserDbHelper(game).getReadableDatabase().rawQuery(
                "select token, user_guid, input_account from xsdk_user_table where guid = ?", new String[] {account.guid})) {
            assertTrue(row.moveToFirst());
            assertEquals(account.token, row.getString(0));
            assertEquals(account.userGuid, row.getString(1));
            assertEquals("13800000001", row.getString(2));
        }
        assertTrue(passwordScreen.isFinishing() && phoneScreen.isFinishing() && login.isFinishing());
    }

    @Test
    public void registerByNameRefusesATakenNameThenLogsInAndSavesTheScreenshot() throws Exception {
        host.server.addAccount("alice", "pw");
        tap(openRegisterPhone(start()), R.id.ag_tv_register_user);
        AGRegisterUserActivity userScreen = host.waitFor(AGRegisterUserActivity.class, 3000);
        userScreen.usernameInput.setText("alice");
        userScreen.passwordInput.setText("pw2");
        tap(userScreen, R.id.ag_btn_register_user);
        assertEquals("用户名已存在", card(userScreen));
        assertEquals("loginFailed:用户名已存在", waitForEvent("login"));
        userScreen.usernameInput.setText("bob");
        AppConfig2.logEnabled = true;
        ShadowLog.clear();
        tap(userScreen, R.id.ag_btn_register_user);
        String success = waitForEvent("loginSuccess");
        PlatformServer.Account bob = host.server.accounts.get("bob");
        assertEquals("loginSuccess:" + bob.guid + ",bob," + bob.tokenKey, success);
        assertEquals("pw2", bob.password);
        // The SDK's log does not carry the reply's token.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AGSdkLog")) {
            assertFalse(item.msg, item.msg.contains(bob.token));
        }
        // A second later the account's screenshot is saved to external storage.
        host.run(1500);
        File[] dirs = new File(Environment.getExternalStorageDirectory(), "AnGuoRegister").listFiles();
        assertEquals(1, dirs.length);
        assertTrue(new File(dirs[0], "ScreenUserInfo.png").length() > 0);
        assertEquals("注册截屏文件已保存,可以在相册中查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInterruptedPermissionRequestGoesOnWithTheRegistration() throws Exception {
        tap(openRegisterPhone(start()), R.id.ag_tv_register_user);
        AGRegisterUserActivity userScreen = host.waitFor(AGRegisterUserActivity.class, 3000);
        AppConfig2.requestPermissions = true;// the permissions are asked for
        userScreen.usernameInput.setText("erin");
        userScreen.passwordInput.setText("pw");
        tap(userScreen, R.id.ag_btn_register_user);
        assertEquals(111, shadowOf(userScreen).getLastRequestedPermission().requestCode);
        // The system's answer to a request that was interrupted: both arrays empty.
        userScreen.onRequestPermissionsResult(111, new String[0], new int[0]);
        assertTrue(waitForEvent("login").startsWith("loginSuccess:" + host.server.accounts.get("erin").guid));
    }

    @Test
    public void aCodeCheckReplyWithoutStatusShowsNoData() throws Exception {
        AGRegisterPhoneActivity phoneScreen = openRegisterPhone(start());
        ActionResult reply = new ActionResult();
        reply.code = 1;
        reply.message = "{\"errno\":\"0\",\"data\":{}}";
        phoneScreen.OnCallBack(ActionType.ACTION_CHECKOUTPHONEVERIFYCODE, reply);
        assertEquals("没有数据", card(phoneScreen));
    }

    @Test
    public void recoveredPasswordLogsInAndTheOldOneFails() throws Exception {
        PlatformServer.Account carol = host.server.addAccount("carol", "old");
        carol.phone = "13800000002";
        AGLoginActivity login = start();
        tap(login, R.id.ag_tv_forget);
        AGFindPasswordVerifyCodeActivity verifyScreen = host.waitFor(AGFindPasswordVerifyCodeActivity.class, 3000);
        verifyScreen.phoneEdit.setText("13800000002");
        verifyScreen.obtainCodeButton.performClick();
        assertEquals("验证码已发送至13800000002，请查收验证码", card(verifyScreen));
        verifyScreen.verifyCodeEdit.setText(host.server.smsCodes.get("13800000002"));
        tap(verifyScreen, R.id.ag_btn_next_step);
        AGFindPasswordSetActivity setScreen = host.waitFor(AGFindPasswordSetActivity.class, 5000);
        assertTrue(SdkHost.texts(setScreen.contentView).contains("13800000002"));
        setScreen.loginPwdEdit.setText("new");
        tap(setScreen, R.id.ag_btn_sure);
        assertEquals(login, host.waitFor(AGLoginActivity.class, 5000));
        logIn(login, "carol", "old");
        assertEquals("loginFailed:用户名或密码错误", waitForEvent("login"));
        card(login);
        logIn(login, "carol", "new");
        assertEquals("loginSuccess:" + carol.guid + ",carol," + carol.tokenKey, waitForEvent("loginSuccess"));
    }

    @Test
    public void aLoginReplyWithAMessageOpensTheMessagePage() throws Exception {
        host.server.addAccount("dave", "pw");
        host.server.messageUrl = host.server.url() + "/web/message";
        logIn(start(), "dave", "pw");
        AGMessageActivity message = host.waitFor(AGMessageActivity.class, 5000);
        assertEquals(host.server.messageUrl, shadowOf(message.announceWebView).getLastLoadedUrl());
        assertFalse(shadowOf(message.dialog).isCancelable());
        message.cancelIcon.performClick();
        host.run(600);
        assertTrue(message.isFinishing());
    }

    /** Init, then Login as the game calls them: the login screen. */
    private AGLoginActivity start() throws Exception {
        init();
        waitForEvent("initSuccess");
        events.clear();
        AnGuoManager.Instance().Login(loginCallBack);
        return host.waitFor(AGLoginActivity.class, 3000);
    }

    private AGRegisterPhoneActivity openRegisterPhone(AGLoginActivity login) throws Exception {
        tap(login, R.id.ag_tv_quick_register);
        return host.waitFor(AGRegisterPhoneActivity.class, 3000);
    }

    private static void logIn(AGLoginActivity login, String name, String password) {
        login.accountInput.setText(name);
        login.passwordInput.setText(password);
        tap(login, R.id.ag_btn_login);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Runs until the screen's card shows, then returns its text and closes it. */
    private String card(AGBasicActivity screen) throws Exception {
        for (int i = 0; i < 50 && !screen.dialog.isShowing(); i++) {
            host.run(100);
        }
        String text = screen.errorMsgText.getText().toString();
        screen.dialog.dismiss();
        return text;
    }
}
