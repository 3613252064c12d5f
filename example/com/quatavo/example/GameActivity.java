/*
 * The example game: the host of the platform SDK. It calls AnGuoManager as a game would: Init, then Login
 * once Init succeeds, and buttons for Login, Pay, Logout, Settings and the float ball.
 */
package com.quatavo.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.bean.UserInfoLogin;
import com.quatavo.sdk.interfaces.InitCallBack;
import com.quatavo.sdk.interfaces.LoginCallBack;
import com.quatavo.sdk.interfaces.PayCallBack;
import com.quatavo.sdk.manager.AnGuoManager;

public class GameActivity extends Activity {

    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        status.setText("Example game");
        layout.addView(status);
        addButton(layout, "Login", v -> AnGuoManager.Instance().Login(loginCallBack));
        addButton(layout, "Pay 6.00", v -> AnGuoManager.Instance().Pay(payInfo(), payCallBack));
        addButton(layout, "Logout", v -> AnGuoManager.Instance().Logout());
        addButton(layout, "Settings", v -> AnGuoManager.Instance().Settings());
        addButton(layout, "Float ball on", v -> AnGuoManager.Instance().isShowBobble(this, true));
        addButton(layout, "Float ball off", v -> AnGuoManager.Instance().isShowBobble(this, false));
        setContentView(layout);
        AnGuoManager.Instance().Init(this, "demo", new InitCallBack() {
            public void onSuccess(String content) {
                show("init ok");
                AnGuoManager.Instance().Login(loginCallBack);
            }

            public void onFailed(String content) {
                show("init failed: " + content);
            }

            public void onCancel() {
                show("init cancelled");
            }
        });
    }

    /** A button in the example games' plain UI. */
    static void addButton(LinearLayout layout, String text, View.OnClickListener listener) {
        Button button = new Button(layout.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        layout.addView(button);
    }

    private void show(String text) {
        status.setText(text);
        System.out.println("[game] " + text);
    }

    private static PayInfo payInfo() {
        PayInfo info = new PayInfo();
        info.setGame("demo");
        info.setSubject("60 gems");
        info.setFee(6.0f);
        info.setDealSeq(String.valueOf(System.currentTimeMillis()));
        info.setGameUserServer("1");
        info.setGamesvr("1");
        info.setNotifyUrl("");
        info.setPkgid("1");
        return info;
    }

    private final LoginCallBack loginCallBack = new LoginCallBack() {
        public void onLoginSuccess(UserInfoLogin user) {
            show("login ok: " + user.getUsername());
        }

        public void onLoginFailed(String content) {
            show("login failed: " + content);
        }

        public void onLoginCancel() {
            show("login cancelled");
        }

        public void onLogoutSuccess(String content) {
            show("logout ok");
        }

        public void onLogoutFailed(String content) {
            show("logout failed: " + content);
        }

        public void onLogoutCancel() {
            show("logout cancelled");
        }
    };

    private final PayCallBack payCallBack = new PayCallBack() {
        public void onSuccess(Object content) {
            show("pay ok");
        }

        public void onFail(Object content) {
            show("pay failed: " + content);
        }

        public void onCancel() {
            show("pay cancelled");
        }
    };
}
