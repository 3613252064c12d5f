package com.quatavo.sdk;

import android.app.Activity;
import android.content.Intent;

import com.quatavo.example.SdkHost;
import com.quatavo.sdk.bean.UserInfoLogin;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.interfaces.InitCallBack;
import com.quatavo.sdk.interfaces.LoginCallBack;
import com.quatavo.sdk.interfaces.PayCallBack;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.manager.RequestManager;
import com.quatavo.sdk.util.SdkUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the SDK's tests: a game activity hosted under Robolectric, the stand-in platform server, and the
 * game's callbacks, which record what the SDK reports as "callback:value" lines.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {

    private static Map<Field, Object> appConfigDefaults;

    protected SdkHost host;
    protected Activity game;
    protected final List<String> events = new ArrayList<>();

    @Before
    public void startHost() throws Exception {
        // AppConfig2 and the float ball keep static state: give each test the state of a fresh start.
        if (appConfigDefaults == null) {
            appConfigDefaults = new HashMap<>();
            for (Field f : AppConfig2.class.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    appConfigDefaults.put(f, f.get(null));
                }
            }
        }
        for (Map.Entry<Field, Object> e : appConfigDefaults.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
        Field ball = Class.forName("com.quatavo.sdk.bobble.FloatBobbleController").getDeclaredField("instance");
        ball.setAccessible(true);
        ball.set(null, null);
        host = new SdkHost("demo");
        game = host.open(Activity.class, new Intent());
    }

    @After
    public void stopHost() {
        host.stop();
    }

    /** Init as the game calls it, run until the start-up screen has reported. */
    protected void init() throws Exception {
        AnGuoManager.Instance().Init(game, "demo", initCallBack);
        host.run(1500);
    }

    /**
     * Init and a password login of a new account through the SDK's own login request and reply handler (as the
     * pay screen's re-login does), for tests whose job starts with a logged-in player.
     */
    protected void initAndLogin(String name, String password) throws Exception {
        host.server.addAccount(name, password);
        init();
        waitForEvent("initSuccess");
        AppConfig2.loginCallBack = loginCallBack;// what AnGuoManager.Login keeps, without opening its screen
        RequestManager.loginByUsername(name, password, ActionType.ACTION_LOGIN,
                (type, result) -> SdkUtils.handleLoginResult(result.message, game, null, 1, null, null, name));
        waitForEvent("loginSuccess");
        events.clear();
    }

    /** Waits until the game has heard the event (a line starting with the prefix) and returns it. */
    protected String waitForEvent(String prefix) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (String event : events) {
                if (event.startsWith(prefix)) {
                    return event;
                }
            }
            host.run(100);
        }
        throw new AssertionError("no " + prefix + " in " + events);
    }

    protected final InitCallBack initCallBack = new InitCallBack() {
        public void onSuccess(String content) {
            events.add("initSuccess:" + content);
        }

        public void onFailed(String content) {
            events.add("initFailed:" + content);
        }

        public void onCancel() {
            events.add("initCancel");
        }
    };

    protected final LoginCallBack loginCallBack = new LoginCallBack() {
        public void onLoginSuccess(UserInfoLogin user) {
            events.add("loginSuccess:" + user.getUid() + "," + user.getUsername() + "," + user.getToken_key());
        }

        public void onLoginFailed(String content) {
            events.add("loginFailed:" + content);
        }

        public void onLoginCancel() {
            events.add("loginCancel");
        }

        public void onLogoutSuccess(String content) {
            events.add("logoutSuccess:" + content);
        }

        public void onLogoutFailed(String content) {
            events.add("logoutFailed:" + content);
        }

        public void onLogoutCancel() {
            events.add("logoutCancel");
        }
    };

    protected final PayCallBack payCallBack = new PayCallBack() {
        public void onSuccess(Object content) {
            events.add("paySuccess:" + content);
        }

        public void onFail(Object content) {
            events.add("payFail:" + content);
        }

        public void onCancel() {
            events.add("payCancel");
        }
    };
}
