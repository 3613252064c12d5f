package com.quatavo.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quatavo.example.SdkHost;
import com.quatavo.sdk.SdkTestCase;
import com.quatavo.sdk.bean.PCWalletResultData;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.stubs.PlatformServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The wallet, opened from the personal centre's pocket cell: balance, coupons and their orders, recharge, ads. */
public class WalletTest extends SdkTestCase {

    private static final Map<String, String> ORDER = new HashMap<>();
    static {
        ORDER.put("orderId", "o1");
        ORDER.put("orderTime", "2026-03-01 10:00");
        ORDER.put("useFee", "2.00");
    }

    private PlatformServer.Account account;

    /** Logs in, taps the float ball, then the centre's pocket cell. */
    private AGPersonalCenterWalletActivity openWallet(double balance, Map<?, ?>... coupons) throws Exception {
        initAndLogin("wally", "secret1");
        account = host.server.accounts.get("wally");
        account.balance = balance;
        for (Map<?, ?> coupon : coupons) {
            account.coupons.add((Map<String, Object>) coupon);
        }
        AnGuoManager.Instance().isShowBobble(game, true);
        for (View ball : ((ShadowWindowManagerImpl) Shadow.extract(game.getWindowManager())).getViews()) {
            if (ball.getClass() == FrameLayout.class) {
                ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
                ball.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
            }
        }
        AGPersonalCenterActivity centre = host.waitFor(AGPersonalCenterActivity.class, 3000);
        host.run(500);
        ((GridView) view(centre, "ag_gridview")).performItemClick(null, 1, 1);
        return host.waitFor(AGPersonalCenterWalletActivity.class, 5000);
    }

    private static View view(Activity activity, String id) {
        return activity.findViewById(SdkUtils.getResourceId(activity, "id", id));
    }

    private static Map<String, Object> coupon(String id, String name, String useType, Map<?, ?>... orders) {
        Map<String, Object> c = new HashMap<>();
        c.put("chids", "0");
        c.put("couponId", id);
        c.put("couponName", name);
        c.put("effectDateStart", "2026-01-01");
        c.put("effectDateEnd", "2026-12-31");
        c.put("fee", "5.00");
        c.put("range_type", "1");
        c.put("use_type", useType);
        c.put("limitFee", "10");
        c.put("useOrders", Arrays.asList(orders));
        return c;
    }

    @Test
    public void theWalletShowsTheBalanceAndTheCouponsInItsOwnStyle() throws Exception {
        AppConfig2.walletType = "pay_red_packet";// as a payment through the coupon picker leaves it
        AGPersonalCenterWalletActivity wallet = openWallet(12.5, coupon("c1", "新手红包", "1", ORDER), coupon("c2", "过期红包", "0"));
        List<String> texts = SdkHost.texts(wallet.contentView);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("我的钱包", "12.50", "新手红包", "ID: c1", "满10元可通用")));
        ListView list = (ListView) view(wallet, "ag_listview");
        assertEquals(3, list.getCount());// balance header and two coupons, no footer
        View second = list.getAdapter().getView(2, null, list);
        TextView name = (TextView) second.findViewById(SdkUtils.getResourceId(wallet, "id", "ag_tv_red_packet_descripte"));
        assertEquals("过期红包", name.getText().toString());
        assertTrue(name.getCurrentTextColor() != Color.rgb(217, 217, 217));
    }

    @Test
    public void walletDataWithoutABalanceObjectStillOpens() throws Exception {
        PCWalletResultData data = JsonParser.parsePCWalletResult("{\"errno\":\"0\",\"data\":{\"coupons\":[],\"loop_ad\":[]}}").getData();
        Intent intent = new Intent(game, AGPersonalCenterWalletActivity.class)
                .putExtra(game.getPackageName() + PCWalletResultData.class.getSimpleName(), data);
        AGPersonalCenterWalletActivity wallet = host.open(AGPersonalCenterWalletActivity.class, intent);
        assertEquals("", wallet.balanceText.getText().toString());
        assertTrue(SdkHost.texts(wallet.contentView).contains("暂无红包"));
    }

    @Test
    public void tappingACouponListsItsUsedOrders() throws Exception {
        AGPersonalCenterWalletActivity wallet = openWallet(0, coupon("c1", "新手红包", "1", ORDER));
        ListView list = (ListView) view(wallet, "ag_listview");
        list.performItemClick(null, 1, 1);
        AGPersonalCenterRedNameActivity orders = host.waitFor(AGPersonalCenterRedNameActivity.class, 3000);
        host.run(200);
        assertTrue(SdkHost.texts(orders.contentView).containsAll(Arrays.asList("红包使用记录", "o1", "2026-03-01 10:00", "- 2")));
    }

    @Test
    public void anEmptyWalletShowsThePictureAndItsTapOpensNothing() throws Exception {
        AGPersonalCenterWalletActivity wallet = openWallet(0);
        assertTrue(SdkHost.texts(wallet.contentView).contains("暂无红包"));
        ((ListView) view(wallet, "ag_listview")).performItemClick(null, 1, 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult());
    }

    @Test
    public void rechargeOpensTheAccountsPageAndTheWalletReloadsOnReturn() throws Exception {
        AGPersonalCenterWalletActivity wallet = openWallet(1);
        view(wallet, "ag_btn_recharge").performClick();
        AGPersonalCenterWalletRechargeActivity page = host.waitFor(AGPersonalCenterWalletRechargeActivity.class, 3000);
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(host.server.url() + "/web/charge?username=wally", web.getLastLoadedUrl());
        assertTrue(web.getLastAdditionalHttpHeaders().containsKey("nonce"));
        assertTrue(SdkHost.texts(page.contentView).contains("充值"));
        account.balance = 31;
        page.goBackButton.performClick();
        host.run(1000);
        assertTrue(page.isDestroyed());
        assertEquals("31.00", wallet.balanceText.getText().toString());
    }

    @Test
    public void theSliderShowsTheAdsTurnsByItselfAndATapOpensTheAd() throws Exception {
        AGPersonalCenterWalletActivity wallet = openWallet(0);
        ViewPager pager = (ViewPager) ((ViewGroup) view(wallet, "ag_indicatorlayout")).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        host.run(3500);
        assertEquals(1, pager.getCurrentItem());
        pager.getChildAt(1).performClick();
        Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult().intent;
        assertEquals(AGPersonalCenterMsgActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("活动2", ad.getStringExtra("title"));
        assertEquals(host.server.url() + "/web/ad2", ad.getStringExtra("webview_url"));
    }
}
