package com.quatavo.xsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Build;

import com.quatavo.xsdk.bean.AGPayInfos;
import com.quatavo.xsdk.bean.AGRolerInfo;
import com.quatavo.xsdk.utils.CheckServerIdUtils;
import com.quatavo.xsdk.utils.HISDKCheckPayInfoUtils;
import com.quatavo.xsdk.utils.HISDKGetPhoneUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The utils a game calls on its own: pay-info check, server-id check, phone info. */
@RunWith(RobolectricTestRunner.class)
public class XsdkUtilsTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	static AGRolerInfo role() {
		AGRolerInfo r = new AGRolerInfo();
		r.setRole_Id("r1");
		r.setRole_Name("Hero");
		r.setRole_Grade("10");
		r.setRole_Balance("50");
		r.setRole_Vip("1");
		r.setRole_UserParty("guild");
		r.setServer_Id("3");
		r.setServer_Name("S3");
		return r;
	}

	static AGPayInfos payInfo() {
		AGPayInfos p = new AGPayInfos();
		p.set_uid("u1");
		p.set_orderId("cp-1");
		p.set_proId("gem 60");
		p.set_proName("宝石");
		p.set_proDes("60 宝石");
		p.set_proAmount(1);
		p.set_proPrice(600f);
		p.set_userServer("3");
		p.set_exchangeRate(10);
		p.set_gameMoneyName("gem");
		p.setGameRolerInfo(role());
		return p;
	}

	@Test
	public void payInfoCheckToastsTheFirstBadField() {
		HISDKCheckPayInfoUtils.checkNull(activity, payInfo());
		assertNull(ShadowToast.getTextOfLatestToast());

		AGPayInfos p = payInfo();
		p.set_proPrice(150f);
		HISDKCheckPayInfoUtils.checkNull(activity, p);
		assertEquals("金额必须是100的倍数,金额必须大于0", ShadowToast.getTextOfLatestToast());

		p.set_orderId("");
		HISDKCheckPayInfoUtils.checkNull(activity, p);
		assertEquals("订单号不能为空!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void serverIdMustBeDigits() {
		CheckServerIdUtils.checkServerId(activity, "12");
		assertNull(ShadowToast.getTextOfLatestToast());
		CheckServerIdUtils.checkServerId(activity, "12a");
		assertEquals("服务器Id格式错误，必须为纯整数!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void phoneInfoHoldsDeviceAndApp() throws Exception {
		JSONObject info = new JSONObject(HISDKGetPhoneUtils.getPhoneInfo(activity));
		assertEquals("com.quatavo.sdk", info.getString("packageName"));
		assertEquals(Build.VERSION.RELEASE, info.getString("systemVersion"));
		assertEquals(Build.MODEL.replace(" ", ""), info.getString("model"));
		assertEquals("no_imei", info.getString("imei"));
		assertEquals(String.valueOf(activity.getResources().getDisplayMetrics().widthPixels), info.getString("screenWidth"));
	}
}
