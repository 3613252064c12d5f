package com.quatavo.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.quatavo.example.SdkHost;
import com.quatavo.sdk.R;
import com.quatavo.sdk.SdkTestCase;
import com.quatavo.sdk.bean.LoginAutoParams;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.manager.RequestManager;
import com.quatavo.sdk.util.ActivityRegistry;
import com.quatavo.sdk.util.FloatConfigStore;
import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.sdk.view.CircleImageDrawable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The float ball, the personal centre it opens, the centre's sub-accounts, logout and web screens. */
public class CenterTest extends SdkTestCase {

    /** The float ball: the plain FrameLayout the SDK added over the game (the screens' roots are decor views). */
    private View ball() {
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(game.getWindowManager())).getViews()) {
            if (view.getClass() == FrameLayout.class) {
                return view;
            }
        }
        return null;
    }

    private AGPersonalCenterActivity openCentre() throws Exception {
        AnGuoManager.Instance().isShowBobble(game, true);
        View ball = ball();
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        return host.waitFor(AGPersonalCenterActivity.class, 3000);
    }

    /** The centre's switch button: the sub-accounts fetched from the server, listed. */
    private AGPersonalCenterBrushLittleActivity openSubAccounts() throws Exception {
        openCentre().findViewById(R.id.ag_iv_flush_little).performClick();
        return host.waitFor(AGPersonalCenterBrushLittleActivity.class, 5000);
    }

    private static void tap(AbsListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void theBallShowsAfterLoginAndHidesWithIsShowBobbleFalseAndWithLogout() throws Exception {
        initAndLogin("ball1", "pw123456");
        AnGuoManager.Instance().isShowBobble(game, true);
        assertNotNull(ball());
        AnGuoManager.Instance().isShowBobble(game, false);
        assertNull(ball());
        AnGuoManager.Instance().isShowBobble(game, true);
        AnGuoManager.Instance().Logout();
        waitForEvent("logoutSuccess");
        assertNull(ball());
    }

    @Test
    public void aTapOpensTheCentreWithTheUserAndTheGridAndClosingShowsTheBallAgain() throws Exception {
        initAndLogin("centre1", "pw123456");
        AGPersonalCenterActivity centre = openCentre();
        assertNull(ball());
        assertTrue(SdkHost.texts(centre.contentView).contains("centre1"));
        assertEquals(3, centre.floatBubbleMap.size());
        assertEquals("钱包", centre.floatBubbleMap.get(1).getName());
        centre.findViewById(R.id.ag_title_goback).performClick();
        host.run(700);
        assertTrue(centre.isFinishing());
        assertNotNull(ball());
        // Closed, the centre is no longer kept for ActivityRegistry.finishAll.
        Field registered = ActivityRegistry.class.getDeclaredField("activities");
        registered.setAccessible(true);
        assertTrue(centre.isDestroyed());
        assertFalse(((List<?>) registered.get(null)).contains(centre));
    }

    @Test
    public void theFloatConfigFetchedAfterLoginMergesAndItsImagesShowInTheCentre() throws Exception {
        initAndLogin("merge1", "pw123456");
        assertNull(AppConfig2.bobbleResult.getUser_info());
        FloatConfigStore.checkNetworkAndDelay(game, null, null, null);// as the login screens' reply handler does
        host.run(5600);
        assertEquals("120", AppConfig2.bobbleResult.getUser_info().getUser_exp());
        assertEquals("1", AppConfig2.bobbleResult.getFloat_conf().get(2).getUnread());
        AGPersonalCenterActivity centre = openCentre();
        assertTrue(((ImageView) centre.findViewById(R.id.ag_iv_account)).getDrawable() instanceof CircleImageDrawable);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ag_rl_ad).getVisibility());
    }

    @Test
    public void theFloatConfigIsTakenWhenNoModulesWereKeptAndSkippedWhenNoResultWas() throws Exception {
        initAndLogin("merge2", "pw123456");
        AppConfig2.bobbleResult.setFloat_conf(null);// as after a login reply without float_conf
        FloatConfigStore.checkNetworkAndDelay(game, null, null, null);
        host.run(5600);
        assertEquals("1", AppConfig2.bobbleResult.getFloat_conf().get(2).getUnread());
        AppConfig2.bobbleResult = null;// as after a registration by name, which keeps none
        FloatConfigStore.checkNetworkAndDelay(game, null, null, null);
        host.run(5600);
        assertNull(AppConfig2.bobbleResult);
    }

    @Test
    public void aSubAccountIsAddedAndListedAndABadNameIsRefused() throws Exception {
        initAndLogin("add1", "pw123456");
        AGPersonalCenterBrushLittleActivity list = openSubAccounts();
        assertEquals(1, list.adapter.getCount());
        list.findViewById(R.id.ag_ll_add).performClick();
        AGPersonalCenterBrushLittle2Activity add = host.waitFor(AGPersonalCenterBrushLittle2Activity.class, 3000);
        add.etBrushLittle.setText("   ");
        add.versionText.performClick();
        add.etBrushLittle.setText("a#b");
        add.versionText.performClick();
        assertEquals("刷下小号的名称不能有特殊字符", ShadowToast.getTextOfLatestToast());
        host.run(500);
        assertFalse(add.isFinishing());
        assertEquals(1, host.server.accounts.get("add1").subs.size());
        add.etBrushLittle.setText("小号2");
        add.versionText.performClick();
        host.run(1000);
        assertTrue(add.isFinishing());
        assertEquals(2, list.adapter.getCount());
        assertEquals("小号2", host.server.accounts.get("add1").subs.get(1).get("sub_user_name"));
    }

    @Test
    public void aSubAccountIsSwitchedToAfterTheConfirmation() throws Exception {
        initAndLogin("switch1", "pw123456");
        Map<String, String> sub = new HashMap<>();
        sub.put("sub_guid", "s9");
        sub.put("sub_user_name", "小号9");
        host.server.accounts.get("switch1").subs.add(sub);
        AGPersonalCenterBrushLittleActivity list = openSubAccounts();
        tap((ListView) list.findViewById(R.id.ag_listview), 1);
        ((AlertDialog) SdkHost.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForEvent("logoutSuccess");
        // The game's next login goes to the auto-login of the sub-account; it sends what that screen sends.
        AnGuoManager.Instance().Login(loginCallBack);
        Intent auto = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult().intent;
        assertEquals(AGLoginAutoActivity.class.getName(), auto.getComponent().getClassName());
        LoginAutoParams params = (LoginAutoParams) auto.getSerializableExtra("loginParams");
        RequestManager.login(params.getUsername(), params.getToken(), params.getGuid(), ActionType.ACTION_LOGINAUTO,
                (type, result) -> SdkUtils.handleLoginResult(result.message, game, null, 1, null, null, params.getInput_account()));
        assertTrue(waitForEvent("loginSuccess").startsWith("loginSuccess:s9,switch1,"));
        assertEquals("小号9", AppConfig2.subUserName);
    }

    @Test
    public void withNoSubAccountsListedCancellingOrFailingASwitchUnmarksTheTappedOne() throws Exception {
        initAndLogin("none1", "pw123456");
        host.server.accounts.get("none1").subs.clear();
        AGPersonalCenterBrushLittleActivity list = openSubAccounts();
        for (String name : new String[] {"小号1", "小号2"}) {
            list.findViewById(R.id.ag_ll_add).performClick();
            AGPersonalCenterBrushLittle2Activity add = host.waitFor(AGPersonalCenterBrushLittle2Activity.class, 3000);
            add.etBrushLittle.setText(name);
            add.versionText.performClick();
            host.run(1000);
        }
        ListView rows = (ListView) list.findViewById(R.id.ag_listview);
        tap(rows, 1);
        ((AlertDialog) SdkHost.dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.run(100);
        assertFalse(list.accountBeans.get(1).isVisible());
        ActionResult empty = new ActionResult();
        empty.message = "";
        list.OnCallBack(ActionType.ACTION_PC_WALLET_LOGIN, empty);
        assertEquals("服务器忙", list.errorMsgText.getText().toString());
        assertFalse(list.accountBeans.get(1).isVisible());
    }

    @Test
    public void anUnreadableRefreshReplyLeavesTheCentreOpen() throws Exception {
        initAndLogin("refresh1", "pw123456");
        AGPersonalCenterActivity centre = openCentre();
        ActionResult reply = new ActionResult();
        reply.code = 1;
        reply.message = "服务器维护中";
        centre.OnCallBack(ActionType.ACTION_FLOAT_BOBBLE, reply);
        host.run(200);
        assertFalse(centre.isFinishing());
    }

    @Test
    public void theCentresLogoutTellsTheGame() throws Exception {
        initAndLogin("out1", "pw123456");
        AGPersonalCenterActivity centre = openCentre();
        centre.findViewById(R.id.ag_btn_exit).performClick();
        assertEquals("logoutSuccess:success", waitForEvent("logout"));
        host.run(200);
        assertTrue(centre.isFinishing());
    }

    @Test
    public void theMessagesCellOpensItsPage() throws Exception {
        initAndLogin("msg1", "pw123456");
        AGPersonalCenterActivity centre = openCentre();
        tap((AbsListView) centre.findViewById(R.id.ag_gridview), 2);
        AGPersonalCenterMsgActivity msg = host.waitFor(AGPersonalCenterMsgActivity.class, 3000);
        assertEquals(host.server.url() + "/web/message", shadowOf(msg.webView).getLastLoadedUrl());
        assertTrue(SdkHost.texts(msg.contentView).contains("消息"));
    }
}
