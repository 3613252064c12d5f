/*
 * The example game on channel 207: the host of the channel adapter. It calls AGPlatFormManager as a game
 * would: Init, then Login once Init succeeds, and buttons for Init, Login, Pay, Logout, Exit and role data.
 */
package com.quatavo.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavo.xsdk.AGPlatFormManager;
import com.quatavo.xsdk.bean.AGPayInfos;
import com.quatavo.xsdk.bean.AGRolerInfo;
import com.quatavo.xsdk.bean.AGUserInfo;
import com.quatavo.xsdk.listener.AGExitListener;
import com.quatavo.xsdk.listener.AGInitListener;
import com.quatavo.xsdk.listener.AGPayListener;
import com.quatavo.xsdk.listener.AGUserListener;

public class ChannelGameActivity extends Activity {

    private final AGPlatFormManager sdk = AGPlatFormManager.getInstance();
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        status.setText("Example game on channel " + sdk.GetPlatId(this));
        layout.addView(status);
        GameActivity.addButton(layout, "Init", v -> init());
        GameActivity.addButton(layout, "Login", v -> sdk.Login(this));
        GameActivity.addButton(layout, "Pay 600", v -> sdk.Pay(this, payInfo(), payListener));
        GameActivity.addButton(layout, "Logout", v -> sdk.Logout(this));
        GameActivity.addButton(layout, "Exit", v -> sdk.Exit(this, exitListener));
        GameActivity.addButton(layout, "Role data", v -> {
            for (int type = 16; type <= 18; type++) {
                sdk.SetRoleData(this, type, role());
            }
            show("role data sent");
        });
        setContentView(layout);
        sdk.SetUserListener(this, userListener);
        init();
    }

    private void init() {
        sdk.Init(this, new AGInitListener() {
            public void onSuccess() {
                show("init ok");
                sdk.Login(ChannelGameActivity.this);
            }

            public void onFail() {
                show("init failed");
            }
        });
    }

    private void show(String text) {
        status.setText(text);
        System.out.println("[channel game] " + text);
    }

    private static AGRolerInfo role() {
        AGRolerInfo role = new AGRolerInfo();
        role.setRole_Id("1001");
        role.setRole_Name("Hero");
        role.setRole_Grade("12");
        role.setRole_Balance("300");
        role.setRole_Vip("1");
        role.setRole_UserParty("Knights");
        role.setServer_Id("1");
        role.setServer_Name("Server 1");
        return role;
    }

    private static AGPayInfos payInfo() {
        AGPayInfos info = new AGPayInfos();
        info.set_uid("player-1");
        info.set_orderId(String.valueOf(System.currentTimeMillis()));
        info.set_proId("gems60");
        info.set_proName("60 gems");
        info.set_proDes("A pouch of 60 gems");
        info.set_proAmount(1);
        info.set_proPrice(600f);
        info.set_userServer("1");
        info.setGameRolerInfo(role());
        return info;
    }

    private final AGUserListener userListener = new AGUserListener() {
        public void onLoginSuccess(AGUserInfo user) {
            show("login ok, token of " + user.getToken().length() + " characters");
        }

        public void onLoginFailed(String message) {
            show("login failed: " + message);
        }

        public void onLogout() {
            show("logged out");
        }

        public void onLoginCancel() {
            show("login cancelled");
        }
    };

    private final AGPayListener payListener = new AGPayListener() {
        public void onSuccess(Object obj) {
            show("paid");
        }

        public void onFail(Object obj) {
            show("pay failed");
        }

        public void onCancel() {
            show("pay not made");
        }
    };

    private final AGExitListener exitListener = new AGExitListener() {
        public void onThirdExiterProvide() {
        }

        public void onExit() {
            show("exit");
            finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        sdk.OnResume(this);
    }

    @Override
    protected void onPause() {
        sdk.OnPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        sdk.OnDestory(this);
        super.onDestroy();
    }
}
