package com.quatavo.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.quatavo.example.SdkHost;
import com.quatavo.sdk.R;
import com.quatavo.sdk.SdkTestCase;
import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.bean.PayInitResultData;
import com.quatavo.sdk.bean.PayInitResultDataPayTyps;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.stubs.PlatformServer;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Pay: the game's Pay call, the order, the balance check, coupons, the pay password, recharge and the receipt. */
public class PayTest extends SdkTestCase {

    private PlatformServer.Account account;
    private Dialog pwdDialog;

    @Test
    public void tooLittleBalanceRechargesUnpaidChecksAgainThenGivesUp() throws Exception {
        AGPaySureActivity sure = payAndTapPay("", 0);
        assertTrue(texts(dialogWith(R.id.ag_tv_pay_balance)).contains("0.0元"));
        click(R.id.ag_btn_pay_no_balance_now_recharge);
        AGPayCashActivity cash = host.waitFor(AGPayCashActivity.class, 3000);
        assertTrue(SdkHost.texts(cash.contentView).contains("充值 6.0元"));
        // The order's pay types reach the cash desk through the intent, as the system parcels it.
        Intent handed = parcelled(cash.getIntent());
        PayInitResultData order = handed.getParcelableExtra(cash.getPackageName() + PayInitResultData.class.getSimpleName());
        PayInitResultDataPayTyps type = order.getRechargeGamePayTypes().get(0);
        assertEquals("1", type.getFmin());
        assertEquals("5000", type.getFmax());
        cash.paySureButton.performClick();
        host.run(4000);// the recharge order, Alipay answers unpaid, the cash desk closes
        assertTrue(cash.isDestroyed());
        dialogWith(R.id.ag_tv_pay_balance);// the balance is checked again on return: still short
        click(R.id.ag_btn_pay_no_balance_give_up);
        click(R.id.ag_tv_pay_give_up);
        assertEquals("payCancel", waitForEvent("pay"));
        assertTrue(sure.isFinishing());
        assertEquals(0, account.balance, 0.001);
    }

    @Test
    public void aCommaDecimalLocaleStillShowsTheAmounts() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            AGPaySureActivity sure = payAndTapPay("", 0);
            assertEquals("支付  6.0元", sure.paySureButton.getText().toString());
            click(R.id.ag_btn_pay_no_balance_now_recharge);
            AGPayCashActivity cash = host.waitFor(AGPayCashActivity.class, 3000);
            assertTrue(SdkHost.texts(cash.contentView).contains("充值 6.0元"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void withMorePayTypesThanFitTheTappedOneIsMarked() throws Exception {
        for (int i = 3; i <= 8; i++) {
            host.server.rechargePayTypes.add(PlatformServer.payType("wap" + i, "网页支付" + i));
        }
        payAndTapPay("", 0);
        click(R.id.ag_btn_pay_no_balance_now_recharge);
        AGPayCashActivity cash = host.waitFor(AGPayCashActivity.class, 3000);
        cash.moreLayout.performClick();
        host.run(100);
        ListView list = cash.payTypeList;
        assertTrue(list.getChildCount() < 8);
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(1, cash.selectedIndex);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.ag_iv_cash_check).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.ag_iv_cash_check).getVisibility());
    }

    @Test
    public void enoughBalanceAndTheRightPasswordPaysAndShowsTheReceipt() throws Exception {
        payAndTapPay("123456", 10);
        typeAndPay("123456");
        AGPayBillDetailActivity bill = host.waitFor(AGPayBillDetailActivity.class, 3000);
        assertTrue(SdkHost.texts(bill.contentView).contains("6.00"));
        assertEquals(4, account.balance, 0.001);
        bill.closeButton.performClick();
        assertEquals("paySuccess:success", waitForEvent("pay"));
    }

    @Test
    public void aPasswordOfTheWrongLengthIsRefusedAndAWrongOneIsNotPaid() throws Exception {
        AGPaySureActivity sure = payAndTapPay("123456", 10);
        typeAndPay("123");
        assertEquals("请输入5-12位支付密码", sure.payErrorText.getText().toString());
        assertTrue(events.isEmpty());
        typeAndPay("654321");
        assertEquals("payFail:fail", waitForEvent("pay"));
        assertTrue(SdkHost.texts(sure.errorView).contains("支付密码错误"));
        assertEquals(10, account.balance, 0.001);
        assertFalse(sure.isFinishing());
    }

    @Test
    public void aPlayerWithoutPayPasswordOpensOneAndPays() throws Exception {
        payAndTapPay("", 10);
        click(R.id.ag_btn_open_pwd);
        ((EditText) dialogWith(R.id.ag_pay_pwd_open).findViewById(R.id.ag_pay_pwd_open)).setText("24680");
        click(R.id.ag_btn_open_pwd);
        host.waitFor(AGPayBillDetailActivity.class, 3000);
        assertEquals("24680", account.payPassword);
        assertEquals(4, account.balance, 0.001);
    }

    @Test
    public void aPickedCouponLowersTheAmount() throws Exception {
        initAndLogin("p1", "secret1");
        account = host.server.accounts.get("p1");
        Map<String, Object> coupon = new HashMap<>();
        for (String[] kv : new String[][] {{"couponId", "77"}, {"couponName", "new player"}, {"fee", "2.50"}, {"limitFee", "0"},
                {"effectDateStart", "2024-01-01"}, {"effectDateEnd", "2030-12-31"}, {"chids", "0"}, {"range_type", "1"},
                {"use_type", "1"}, {"platforms", ""}, {"initFee", "2.50"}}) {
            coupon.put(kv[0], kv[1]);
        }
        coupon.put("games", Collections.singletonList("demo"));
        coupon.put("useOrders", Collections.emptyList());
        account.coupons.add(coupon);
        account.balance = 10;
        account.payPassword = "123456";
        AGPaySureActivity sure = pay(payInfo(" 1"));
        sure.findViewById(R.id.ag_ll_red_packet_use).performClick();
        AGPayRedPacketActivity picker = host.waitFor(AGPayRedPacketActivity.class, 3000);
        ListView list = picker.findViewById(R.id.ag_listview);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        host.run(500);
        assertEquals("支付  3.5元", sure.paySureButton.getText().toString());
        sure.paySureButton.performClick();
        typeAndPay("123456");
        host.waitFor(AGPayBillDetailActivity.class, 3000);
        assertEquals(6.5, account.balance, 0.001);
        assertTrue(account.coupons.isEmpty());
    }

    @Test
    public void anExpiredTokenBringsTheReLoginForm() throws Exception {
        initAndLogin("p1", "secret1");
        host.server.accounts.get("p1").token = "renewed elsewhere";
        AnGuoManager.Instance().Pay(payInfo("1"), payCallBack);
        AGPayActivity pay = host.waitFor(AGPayActivity.class, 3000);
        host.run(3000);
        assertTrue(SdkHost.dialog().findViewById(R.id.ag_btn_sure) == pay.sureButton);
        pay.pwdEdit.setText("secret1");
        pay.sureButton.performClick();
        waitForEvent("loginSuccess");
        assertEquals(host.server.accounts.get("p1").token, AppConfig2.token);
        host.run(500);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aPayInfoWithoutGameServerShowsTheErrorAndCancellingLeaves() throws Exception {
        initAndLogin("p1", "secret1");
        AnGuoManager.Instance().Pay(payInfo(" "), payCallBack);
        AGPayActivity pay = host.waitFor(AGPayActivity.class, 3000);
        assertEquals("GameUserServer值不能为空", pay.errorMsgText.getText().toString());
        SdkHost.dialog().cancel();
        host.run(500);
        assertTrue(pay.isDestroyed());
    }

    /** A logged-in player with the pay password and balance pays 6.00 and taps pay. */
    private AGPaySureActivity payAndTapPay(String payPassword, double balance) throws Exception {
        initAndLogin("p1", "secret1");
        account = host.server.accounts.get("p1");
        account.payPassword = payPassword;
        account.balance = balance;
        AGPaySureActivity sure = pay(payInfo("1"));
        sure.paySureButton.performClick();
        return sure;
    }

    private AGPaySureActivity pay(PayInfo info) throws Exception {
        AnGuoManager.Instance().Pay(info, payCallBack);
        return host.waitFor(AGPaySureActivity.class, 5000);
    }

    /** Types into the pay password dialog (which stays open under an error card) and taps its sure button. */
    private void typeAndPay(String password) throws Exception {
        if (pwdDialog == null) {
            pwdDialog = dialogWith(R.id.ag_et_pwd);
        }
        ((EditText) pwdDialog.findViewById(R.id.ag_et_pwd)).setText(password);
        pwdDialog.findViewById(R.id.ag_btn_sure).performClick();
        host.run(500);
    }

    /** Runs until the dialog on top holds the view, and returns that dialog. */
    private Dialog dialogWith(int id) throws Exception {
        for (int i = 0; i < 100; i++) {
            Dialog dialog = SdkHost.dialog();
            if (dialog != null && dialog.findViewById(id) != null) {
                return dialog;
            }
            host.run(100);
        }
        throw new AssertionError("no dialog with " + id);
    }

    private void click(int id) throws Exception {
        dialogWith(id).findViewById(id).performClick();
        host.run(100);
    }

    private static List<String> texts(Dialog dialog) {
        return SdkHost.texts(dialog.getWindow().getDecorView());
    }

    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(PayInitResultData.class.getClassLoader());
        return copy;
    }

    private static PayInfo payInfo(String gameUserServer) {
        PayInfo info = new PayInfo();
        info.setGame("demo");
        info.setSubject("60 gems");
        info.setFee(6.0f);
        info.setDealSeq("d1");
        info.setGameUserServer(gameUserServer);
        info.setGamesvr("1");
        info.setPkgid("1");
        return info;
    }
}
