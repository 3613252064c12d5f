package com.quatavo.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.quatavo.example.SdkHost;
import com.quatavo.sdk.R;
import com.quatavo.sdk.SdkTestCase;
import com.quatavo.sdk.adapter.RangeGridAdapter;
import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.manager.RequestManager;
import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.stubs.PlatformServer;

import org.junit.Test;

import java.util.function.BooleanSupplier;

/** The personal centre's password manager: login and pay passwords, payments without a password, the bound phone. */
public class PwdManagerTest extends SdkTestCase {

    private PlatformServer.Account account;
    private AGPersonalCenterPwdManagerActivity manager;

    /** A logged-in player with the given bound phone and pay password opens the password manager from the centre's grid. */
    private void openManager(String phone, String payPassword) throws Exception {
        initAndLogin("pm1", "secret1");
        account = host.server.accounts.get("pm1");
        account.phone = phone;
        account.payPassword = payPassword;
        AGPersonalCenterActivity centre = host.open(AGPersonalCenterActivity.class, new Intent());
        host.run(500);
        ((GridView) centre.findViewById(R.id.ag_gridview)).performItemClick(null, 0, 0);
        manager = host.waitFor(AGPersonalCenterPwdManagerActivity.class, 5000);
        host.run(500);
    }

    private <T extends Activity> T tap(Activity on, int id, Class<T> opens) throws Exception {
        on.findViewById(id).performClick();
        return host.waitFor(opens, 3000);
    }

    private void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            host.run(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Asks for an SMS code with the button and types the code the server sent to the phone. */
    private void code(android.widget.Button obtain, android.widget.EditText input, String phone) throws Exception {
        host.server.smsCodes.remove(phone);
        obtain.performClick();
        until(() -> host.server.smsCodes.containsKey(phone));
        input.setText(host.server.smsCodes.get(phone));
    }

    @Test
    public void theLoginPasswordChangesOnlyWithTheRightOldOneAndTheNewOneLogsIn() throws Exception {
        openManager("", "");
        AGPersonalCenterPwdLoginChangeActivity change = tap(manager, R.id.ag_ll_pwd_login_change, AGPersonalCenterPwdLoginChangeActivity.class);
        change.nowPwdInput.setText("wrong1");
        change.newPwdInput.setText("secret2");
        change.modifyButton.performClick();
        until(() -> "原密码错误".equals(change.errorMsgText.getText().toString()));
        change.nowPwdInput.setText("secret1");
        change.modifyButton.performClick();
        until(change::isDestroyed);
        assertEquals(account.token, AppConfig2.token);
        RequestManager.loginByUsername("pm1", "secret2", ActionType.ACTION_LOGIN,
                (type, result) -> SdkUtils.handleLoginResult(result.message, game, null, 1, null, null, "pm1"));
        assertTrue(waitForEvent("loginSuccess").contains("pm1"));
    }

    @Test
    public void aPhoneIsBoundWithItsCode() throws Exception {
        openManager("", "");
        AGPersonalCenterPhoneBindActivity bind = tap(manager, R.id.ag_ll_phone_change, AGPersonalCenterPhoneBindActivity.class);
        bind.phoneInput.setText("13800000001");
        code(bind.obtainCodeButton, bind.verifyCodeInput, "13800000001");
        bind.verifyCodeInput.setText("000000x");
        bind.findViewById(R.id.ag_btn_next).performClick();
        until(() -> "验证码错误".equals(bind.errorMsgText.getText().toString()));
        bind.verifyCodeInput.setText(host.server.smsCodes.get("13800000001"));
        bind.findViewById(R.id.ag_btn_next).performClick();
        until(bind::isDestroyed);
        assertEquals("13800000001", account.phone);
        assertEquals("13800000001", manager.phoneText.getText().toString());
        assertEquals("13800000001", AppConfig2.userTel);
    }

    @Test
    public void theBoundPhoneIsCheckedThenChanged() throws Exception {
        openManager("13800000001", "");
        AGPersonalCenterPhoneChangeActivity check = tap(manager, R.id.ag_ll_phone_change, AGPersonalCenterPhoneChangeActivity.class);
        code(check.obtainCodeButton, check.verifyCodeInput, "13800000001");
        check.findViewById(R.id.ag_btn_next).performClick();
        AGPersonalCenterPhoneBindActivity bind = host.waitFor(AGPersonalCenterPhoneBindActivity.class, 3000);
        bind.phoneInput.setText("13900000002");
        code(bind.obtainCodeButton, bind.verifyCodeInput, "13900000002");
        bind.findViewById(R.id.ag_btn_next).performClick();
        until(bind::isDestroyed);
        assertEquals("13900000002", account.phone);
        assertEquals("13900000002", manager.phoneText.getText().toString());
    }

    @Test
    public void aFirstPayPasswordIsSetThenChanged() throws Exception {
        openManager("13800000001", "");
        manager.findViewById(R.id.ag_ll_pwd_no_change).performClick();
        until(() -> SdkHost.dialog() instanceof AlertDialog);
        ((AlertDialog) SdkHost.dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AGPersonalCenterPwdTradeSetActivity set = host.waitFor(AGPersonalCenterPwdTradeSetActivity.class, 3000);
        set.passwordEdit.setText("pay123");
        set.confirmButton.performClick();
        until(set::isDestroyed);
        assertEquals("pay123", account.payPassword);
        assertEquals("更改", ((android.widget.TextView) manager.findViewById(R.id.ag_tv_pwd_trade_change)).getText().toString());
        AGPersonalCenterPwdTradeChangeActivity change = tap(manager, R.id.ag_ll_pwd_trade_change, AGPersonalCenterPwdTradeChangeActivity.class);
        change.oldPwdEdit.setText("pay123");
        change.newPwdEdit.setText("pay456");
        change.modifyButton.performClick();
        until(change::isDestroyed);
        assertEquals("pay456", account.payPassword);
    }

    @Test
    public void theAmountGridShowsAsManyAmountsAsItIsGiven() {
        RangeGridAdapter six = new RangeGridAdapter(game, 0, new int[] {10, 50, 100, 200, 500, 1000});
        assertEquals(6, six.getCount());
        assertEquals("1000元", ((TextView) six.getView(5, null, null).findViewById(R.id.ag_tv_balance_change)).getText().toString());
        assertEquals(0, new RangeGridAdapter(game, 0, new int[0]).getCount());
    }

    @Test
    public void paymentsWithoutAPasswordTurnOnWithALimit() throws Exception {
        openManager("", "pay123");
        AGPersonalCenterPwdNoChangeActivity noPwd = tap(manager, R.id.ag_ll_pwd_no_change, AGPersonalCenterPwdNoChangeActivity.class);
        GridView grid = noPwd.findViewById(R.id.ag_gridview);
        assertEquals(5, grid.getAdapter().getCount());
        noPwd.findViewById(R.id.ag_tv_pwd_login_change).performClick();
        grid.performItemClick(null, 1, 1);
        noPwd.findViewById(R.id.ag_btn_save).performClick();
        noPwd.pwdEditText.setText("pay999");
        noPwd.pwdEditText.getRootView().findViewById(R.id.ag_btn_sure).performClick();
        until(() -> "支付密码错误".equals(noPwd.errorMsgText.getText().toString()));
        noPwd.pwdEditText.setText("pay123");
        noPwd.pwdEditText.getRootView().findViewById(R.id.ag_btn_sure).performClick();
        until(noPwd::isDestroyed);
        assertTrue(account.noPassPay);
        assertEquals("50", account.noPassLimit);
        assertEquals("已开启", ((android.widget.TextView) manager.findViewById(R.id.ag_tv_pwd_no_change)).getText().toString());
        // The pay screen then pays 6.00 without asking for the password.
        account.balance = 10;
        PayInfo info = new PayInfo();
        info.setGame("demo");
        info.setSubject("60 gems");
        info.setFee(6.0f);
        info.setDealSeq("d1");
        info.setGameUserServer("1");
        info.setGamesvr("1");
        info.setPkgid("1");
        AnGuoManager.Instance().Pay(info, payCallBack);
        host.waitFor(AGPaySureActivity.class, 5000).paySureButton.performClick();
        host.waitFor(AGPayBillDetailActivity.class, 5000);
        assertEquals(4, account.balance, 0.001);
    }
}
