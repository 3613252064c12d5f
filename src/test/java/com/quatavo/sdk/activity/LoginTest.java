package com.quatavo.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatavo.example.SdkHost;
import com.quatavo.sdk.R;
import com.quatavo.sdk.SdkTestCase;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.stubs.PlatformServer.Account;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Login through the SDK's screens: password login, auto-login, third-party login, logout and Settings. */
public class LoginTest extends SdkTestCase {

    @Test
    public void passwordLoginReportsTheUserAndSavesTheAccount() throws Exception {
        Account alice = start();
        logIn("alice", "secret1");
        assertEquals("loginSuccess:" + alice.guid + ",alice," + alice.tokenKey, waitForEvent("login"));
        assertEquals(alice.token, new SdkUtils(game).getTokenByGuid(alice.guid));
        assertEquals(alice.token, AppConfig2.token);
    }

    @Test
    public void aWrongPasswordFailsOnTheErrorCardAndSavesNothing() throws Exception {
        Account alice = start();
        AGLoginActivity login = logIn("alice", "wrong");
        assertEquals("loginFailed:用户名或密码错误", waitForEvent("login"));
        assertTrue(SdkHost.texts(login.errorView).contains("用户名或密码错误"));
        assertEquals("", new SdkUtils(game).getTokenByGuid(alice.guid));
        assertEquals("", AppConfig2.token);
    }

    @Test
    public void theNextLoginLogsInWithTheSavedTokenAndSwitchAccountOpensTheLoginScreen() throws Exception {
        Account alice = loggedIn();
        AnGuoManager.Instance().Login(loginCallBack);
        AGLoginAutoActivity auto = host.waitFor(AGLoginAutoActivity.class, 3000);
        assertTrue(SdkHost.texts(auto.contentView).containsAll(Arrays.asList("alice", "1s后自动登录")));
        assertEquals("loginSuccess:" + alice.guid + ",alice," + alice.tokenKey, waitForEvent("login"));
        events.clear();
        AnGuoManager.Instance().Login(loginCallBack);
        auto = host.waitFor(AGLoginAutoActivity.class, 3000);
        auto.findViewById(R.id.ag_btn_switch_passport).performClick();
        host.waitFor(AGLoginActivity.class, 3000);
        host.run(3000);
        assertTrue(auto.isFinishing());
        assertTrue(events.isEmpty());
    }

    @Test
    public void anExpiredSavedTokenFailsAndTheCardLeadsBackToTheLoginScreen() throws Exception {
        Account alice = loggedIn();
        alice.token = "expired";
        AnGuoManager.Instance().Login(loginCallBack);
        AGLoginAutoActivity auto = host.waitFor(AGLoginAutoActivity.class, 3000);
        assertEquals("loginFailed:登录已过期,请重新登录", waitForEvent("login"));
        assertTrue(SdkHost.texts(auto.errorView).contains("登录已过期,请重新登录,请重新输入登录。"));
        SdkHost.dialog().cancel();
        host.waitFor(AGLoginActivity.class, 3000);
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndTellsTheGame() throws Exception {
        loggedIn();
        AnGuoManager.Instance().Logout();
        assertEquals("logoutSuccess:success", waitForEvent("logout"));
        assertEquals("", AppConfig2.guid);
        assertFalse(AppConfig2.loginSucceeded);
    }

    @Test
    public void aTimedOutLogoutKeepsItsCardUpAndItsCancelReportsTheFailure() throws Exception {
        loggedIn();
        AnGuoManager.Instance().Logout();
        AGLoginOutActivity logout = host.waitFor(AGLoginOutActivity.class, 3000);
        ActionResult timeout = new ActionResult();// what the request delivers when the server does not answer
        timeout.code = -1;
        logout.OnCallBack(ActionType.ACTION_LOGOUT, timeout);
        host.run(100);
        assertFalse(logout.isFinishing());
        assertTrue(SdkHost.texts(logout.errorView).contains(logout.getString(R.string.ag_link_network_timeout)));
        SdkHost.dialog().cancel();
        assertEquals("logoutFailed:failed", waitForEvent("logout"));
        assertTrue(logout.isFinishing());
    }

    @Test
    public void logoutWithoutASessionClosesAndReportsNothing() throws Exception {
        start();
        AnGuoManager.Instance().Logout();
        host.run(3000);
        Activity logout = host.opened().get(host.opened().size() - 1);
        assertTrue(logout instanceof AGLoginOutActivity && logout.isFinishing());
        assertTrue(events.isEmpty());
    }

    @Test
    public void settingsOpensTheLoginScreenWithTheVersionAndChannel() throws Exception {
        host.server.updateData.put("channel_name", "demo channel");
        start();
        AnGuoManager.Instance().Settings();
        AGLoginActivity login = host.waitFor(AGLoginActivity.class, 3000);
        assertTrue(SdkHost.texts(login.contentView).containsAll(Arrays.asList("3.0.2", "demo channel")));
    }

    @Test
    public void findAllLogsTheSavedAccounts() throws Exception {
        Account alice = loggedIn();
        AppConfig2.logEnabled = true;
        ShadowLog.clear();
        AnGuoManager.Instance().findAll();
        String saved = ShadowLog.getLogsForTag("AGSdkLog").get(0).msg;
        assertTrue(saved, saved.contains("user_name=alice, token=" + alice.token));
    }

    @Test
    public void thirdPartyLoginTakesTheTokenFromThePage() throws Exception {
        Map<String, String> third = new HashMap<>();
        third.put("name", "QQ");
        third.put("login_url", host.server.url() + "/Third/Login");
        host.server.updateData.put("third_party", third);
        Account alice = start();
        AnGuoManager.Instance().Login(loginCallBack);
        AGLoginWithThirdActivity choose = host.waitFor(AGLoginWithThirdActivity.class, 3000);
        assertTrue(SdkHost.texts(choose.contentView).containsAll(Arrays.asList("QQ帐号", "10001")));
        choose.findViewById(R.id.ag_iv_third).performClick();
        AGPersonalCenterWalletRechargeActivity page = host.waitFor(AGPersonalCenterWalletRechargeActivity.class, 3000);
        assertEquals("4", page.getIntent().getStringExtra("charge_flag"));
        WebView web = page.webView;
        assertEquals(third.get("login_url"), shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onReceivedError(web, -2, "offline", third.get("login_url"));
        assertEquals("file:///android_asset/error.html", shadowOf(web).getLastLoadedUrl());
        choose.getAssets().open("error.html").close();
        // The player signs in on the third party's page, which answers with the token link.
        HttpURLConnection form = (HttpURLConnection) new URL(third.get("login_url")).openConnection();
        form.setDoOutput(true);
        form.getOutputStream().write("username=alice&password=secret1".getBytes("UTF-8"));
        String body = new String(form.getInputStream().readAllBytes(), "UTF-8");
        client.shouldOverrideUrlLoading(web, body.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1"));
        assertEquals("loginSuccess:" + alice.guid + ",alice," + alice.tokenKey, waitForEvent("login"));
        SharedPreferences saved = game.getSharedPreferences("queryCondition", 0);
        assertEquals("third,alice", saved.getString("WHICH_LOGIN_FLAG", "") + "," + saved.getString("username", ""));
    }

    private Account start() throws Exception {
        Account alice = host.server.addAccount("alice", "secret1");
        init();
        waitForEvent("initSuccess");
        events.clear();
        return alice;
    }

    /** A password login through the login screen, for jobs that start logged in. */
    private Account loggedIn() throws Exception {
        Account alice = start();
        logIn("alice", "secret1");
        waitForEvent("loginSuccess");
        events.clear();
        return alice;
    }

    /** Login as the game calls it, then the player types the account and password and taps login. */
    private AGLoginActivity logIn(String name, String password) throws Exception {
        AnGuoManager.Instance().Login(loginCallBack);
        AGLoginActivity login = host.waitFor(AGLoginActivity.class, 3000);
        login.accountInput.setText(name);
        login.passwordInput.setText(password);
        login.findViewById(R.id.ag_btn_login).performClick();
        return login;
    }
}
