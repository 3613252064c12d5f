package com.quatavo.xsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;

import com.quatavo.sdk.util.Base64Codec;
import com.quatavo.stubs.ChannelServer;
import com.quatavo.xsdk.app.NetConfig;
import com.quatavo.xsdk.bean.AGPayInfos;
import com.quatavo.xsdk.bean.AGUserInfo;
import com.quatavo.xsdk.config.AppConfig;
import com.quatavo.xsdk.listener.AGExitListener;
import com.quatavo.xsdk.listener.AGInitListener;
import com.quatavo.xsdk.listener.AGPayListener;
import com.quatavo.xsdk.listener.AGUserListener;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** AGPlatFormManager's jobs, as a game calls them, over the wrapped SDK's and the channel server's stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AGPlatFormManagerTest {
	private final AGPlatFormManager manager = AGPlatFormManager.getInstance();
	private final Recorder got = new Recorder();
	private Activity activity;
	private ChannelServer server;

	@Before
	public void setUp() throws Exception {
		server = new ChannelServer();
		NetConfig.payUrl = server.url() + "/order/create";
		NetConfig.statUrl = server.url();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		manager.SetUserListener(activity, got);
	}

	@After
	public void tearDown() {
		server.stop();
		AppConfig.COMEFROM = "0";
	}

	@Test
	public void initReadsMetaDataAndReportsTheDevice() {
		manager.Init(activity, got);
		await(() -> got.has("init ok") && server.deviceReports.size() == 1);
		assertEquals("100001", AppConfig.GAMEID);
		assertEquals("100001", AppConfig.APPID);
		assertEquals("demo-game-key", AppConfig.GAMEKEY);
		Map<String, String> report = server.deviceReports.get(0);
		assertEquals("207", report.get("union_id"));
		assertEquals("100001", report.get("gameid"));
		assertEquals("3.0.2", report.get("hisdk_ver"));
		assertEquals("android", report.get("platform"));
	}

	@Test
	public void loginGivesATokenBuiltFromTheSid() throws Exception {
		init();
		manager.Login(activity);
		await(() -> got.token != null);
		// Game 100001 is not a listed one: RSA(key) in 172 characters, then Base64(DES(key, json)).
		assertEquals(128, Base64Codec.decode(got.token.substring(0, 172)).length);
		assertEquals(0, Base64Codec.decode(got.token.substring(172)).length % 8);

		AppConfig.GAMEID = "101710"; // a listed game gets the plain Base64 json
		got.token = null;
		manager.Login(activity);
		await(() -> got.token != null);
		JSONObject token = new JSONObject(new String(Base64Codec.decode(got.token), "UTF-8"));
		assertEquals("207", token.getString("union_id"));
		assertEquals(UCGameSDK.defaultSDK().getSid(), token.getJSONObject("union_data").getString("sid"));
	}

	@Test
	public void loginBeforeInitOnlyToasts() throws Exception {
		Field isInit = AGPlatFormManager.class.getDeclaredField("isInit");
		isInit.setAccessible(true);
		isInit.set(manager, false);
		manager.Login(activity);
		idle();
		assertEquals("请您先进行初始化操作", ShadowToast.getTextOfLatestToast());
		assertTrue(got.events.isEmpty());
	}

	@Test
	public void payChecksTheOrderThenTheWrappedPayAnswersUnpaid() {
		init();
		manager.Pay(activity, XsdkUtilsTest.payInfo(), got);
		await(() -> got.has("pay cancel"));
		Map<String, String> order = server.orders.get(0);
		assertTrue(order.get("sign").matches("[0-9a-f]{32}"));
		assertEquals("600.0", order.get("money"));
		String pay = ShadowLog.getLogsForTag("UCGameSDK").get(1).msg;
		assertTrue(pay, pay.contains("amount=600.0, transactionNumCP=" + order.get("channel_order_id")));

		AppConfig.COMEFROM = "1"; // user_extend is then signed but not sent: the server refuses the sign
		AGPayInfos p = XsdkUtilsTest.payInfo();
		p.setPay_extend("x");
		manager.Pay(activity, p, got);
		await(() -> got.has("pay fail"));
		assertEquals("订单验证参数有误！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.orders.size());
	}

	@Test
	public void payFailsWhenTheOrderCheckFails() throws Exception {
		init();
		// no reply (404), not JSON, no data, data without money
		String[] replies = {"not json", "{\"code\":\"0\"}", "{\"code\":\"0\",\"data\":{}}"};
		HttpServer check = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		for (int i = 0; i < replies.length; i++) {
			byte[] body = replies[i].getBytes(StandardCharsets.UTF_8);
			check.createContext("/" + i, ex -> {
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
				ex.close();
			});
		}
		check.start();
		for (String path : new String[] {"/none", "/0", "/1", "/2"}) {
			got.events.clear();
			NetConfig.payUrl = "http://127.0.0.1:" + check.getAddress().getPort() + path;
			manager.Pay(activity, XsdkUtilsTest.payInfo(), got);
			await(() -> got.has("pay fail"));
		}
		check.stop(0);
	}

	@Test
	public void logoutAsksThenLogsOut() {
		init();
		manager.Logout(activity);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertFalse(got.has("logout"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> got.has("logout"));
	}

	@Test
	public void exitCallsOnExit() {
		manager.Exit(activity, got);
		assertTrue(got.has("exit"));
	}

	@Test
	public void roleDataIsSubmittedAndReportedFor16And18() throws Exception {
		init();
		for (int type = 16; type <= 18; type++) {
			manager.SetRoleData(activity, type, XsdkUtilsTest.role());
		}
		await(() -> server.roleReports.size() == 2);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UCGameSDK");
		assertEquals(4, logs.size());
		for (int i = 1; i < 4; i++) {
			assertTrue(logs.get(i).msg.startsWith("submitExtendData loginGameRole {\"roleId\":\"r1\""));
		}
		for (int i = 0; i < 2; i++) {
			Map<String, String> report = server.roleReports.get(i);
			assertEquals("/stat/log/100001/207", report.get("path"));
			JSONObject role = new JSONObject(new JSONObject(report.get("reloinfo")).getString("relo_info"));
			assertEquals(i == 0 ? "16" : "18", role.getString("roleInfo_type"));
			assertEquals("Hero", role.getString("Role_Name"));
		}
	}

	@Test
	public void platIdIs207() {
		assertEquals("207", manager.GetPlatId(activity));
	}

	private void init() {
		manager.Init(activity, got);
		await(() -> got.has("init ok") && server.deviceReports.size() == 1);
		ShadowToast.reset();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void await(BooleanSupplier done) {
		for (int i = 0; i < 250; i++) {
			idle();
			if (done.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out");
	}

	static class Recorder implements AGUserListener, AGInitListener, AGPayListener, AGExitListener {
		final List<String> events = new CopyOnWriteArrayList<>();
		volatile String token;

		boolean has(String event) {
			return events.contains(event);
		}

		public void onLoginSuccess(AGUserInfo user) {
			token = user.getToken();
			events.add("login");
		}
		public void onLoginFailed(String message) {
			events.add("login fail");
		}
		public void onLogout() {
			events.add("logout");
		}
		public void onLoginCancel() {
			events.add("login cancel");
		}
		public void onSuccess() {
			events.add("init ok");
		}
		public void onFail() {
			events.add("init fail");
		}
		public void onSuccess(Object obj) {
			events.add("pay ok");
		}
		public void onFail(Object obj) {
			events.add("pay fail");
		}
		public void onCancel() {
			events.add("pay cancel");
		}
		public void onThirdExiterProvide() {
			events.add("third exit");
		}
		public void onExit() {
			events.add("exit");
		}
	}
}
