package com.quatavo.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatavo.example.SdkHost;
import com.quatavo.sdk.R;
import com.quatavo.sdk.SdkTestCase;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.stubs.PlatformServer.Account;

import org.junit.Test;

/** Login through the SDK's screens: password login, auto-login, third-party login, logout and Settings. */
public class LoginTest extends SdkTestCase {

    @Test
    public void passwordLoginReportsTheUserAndSavesTheAccount() throws Exception {
        Account alice = start();
        logIn("alice", "secret1");
        assertEquals("loginSuccess:" + alice.guid + ",alice," + alice.tokenKey, waitForEvent("login"));
        assertEquals(alice.token, new SdkUtils(game).getTokenByGuid(alice.guid));
        assertEquals(alice.token, AppConfig2.productId);
    }

    @Test
    public void aWrongPasswordFailsOnTheErrorCardAndSavesNothing() throws Exception {
        Account alice = start();
        AGLoginActivity login = logIn("alice", "wrong");
        assertEquals("loginFailed:用户名或密码错误", waitForEvent("login"));
        assertTrue(SdkHost.texts(login.errorView).contains("用户名或密码错误"));
        assertEquals("", new SdkUtils(game).getTokenByGuid(alice.guid));
        assertEquals("", AppConfig2.productId);
    }

    private Account start() throws Exception {
        Account alice = host.server.addAccount("alice", "secret1");
        init();
        waitForEvent("initSuccess");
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
