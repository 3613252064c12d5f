package com.quatavo.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;

import com.quatavo.example.SdkHost;
import com.quatavo.sdk.SdkTestCase;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.RequestInfo;
import com.quatavo.sdk.manager.RequestManager;
import com.quatavo.sdk.network.HttpPostThread;
import com.quatavo.sdk.network.ResultHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Start-up: Init opens the start-up screen, which checks the version with the platform server. */
public class StartTest extends SdkTestCase {

    @Test
    public void initWithoutUpdateStoresTheStartUpValues() throws Exception {
        Map<String, String> third = new HashMap<>();
        third.put("name", "QQ");
        third.put("service_qq", "20002");
        third.put("login_url", host.server.url() + "/Third/Login");
        host.server.updateData.put("third_party", third);
        host.server.updateData.put("channel_name", "demo channel");
        init();
        assertEquals("initSuccess:onSuccess", waitForEvent("init"));
        assertEquals("10001", AppConfig2.serviceQq);
        assertEquals("20002", AppConfig2.thirdPartyServiceQq);
        assertEquals("1", AppConfig2.subAccountSwitch);
        assertEquals("QQ", AppConfig2.thirdPartyCheck.getName());
    }

    @Test
    public void initShowsTheAnnouncementThenSucceeds() throws Exception {
        host.server.updateData.put("announcement", java.util.Collections.singletonMap("url", host.server.url() + "/web/notice"));
        init();
        AGInitAndUpdateActivity start = host.waitFor(AGInitAndUpdateActivity.class, 3000);
        assertTrue(start.announcementDialog.isShowing());
        assertEquals(host.server.url() + "/web/notice", shadowOf(start.announceWebView).getLastLoadedUrl());
        assertTrue(events.isEmpty());
        start.cancelIcon.performClick();
        assertEquals("initSuccess:onSuccess", waitForEvent("init"));
    }

    @Test
    public void initDownloadsTheNewerVersionChecksItsMd5AndInstallsIt() throws Exception {
        byte[] apk = "a newer game".getBytes("UTF-8");
        offerUpdate(apk, md5(apk));
        AGInitAndUpdateActivity start = host.waitFor(AGInitAndUpdateActivity.class, 3000);
        start.cardDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("initSuccess:onSuccess", waitForEvent("init"));
        Intent install = host.external.get(0);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.length, start.downloadProgressBar.getMax());
    }

    @Test
    public void aDownloadThatFailsTheMd5CheckIsNotInstalled() throws Exception {
        offerUpdate("a broken download".getBytes("UTF-8"), md5("the real game".getBytes("UTF-8")));
        AGInitAndUpdateActivity start = host.waitFor(AGInitAndUpdateActivity.class, 3000);
        start.cardDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("initSuccess:onSuccess", waitForEvent("init"));
        assertTrue(host.external.isEmpty());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("文件有误"));
    }

    @Test
    public void initWithoutNetworkShowsTheErrorAndReportsFailure() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
                    NetworkInfo.State.DISCONNECTED));
        }
        init();
        AGInitAndUpdateActivity start = host.waitFor(AGInitAndUpdateActivity.class, 3000);
        assertTrue(SdkHost.texts(start.errorView).contains(start.getString(com.quatavo.sdk.R.string.ag_no_network)));
        assertFalse(events.contains("initSuccess:onSuccess"));
        SdkHost.dialog().cancel();
        assertEquals("initFailed:onFailed", waitForEvent("init"));
    }

    @Test
    public void repliesReachTheCallerAsTheyCameAndFailuresAsFailures() throws Exception {
        init();
        waitForEvent("initSuccess");
        List<String> replies = new ArrayList<>();
        AGCallBack record = (type, result) -> replies.add(type + ":" + result.code + ":" + result.message);
        // A version check posted: its plain reply is delivered as it came.
        RequestInfo post = new RequestInfo();
        post.url = host.server.url() + "/AndroidApi/Update";
        post.body = "";
        post.action = ActionType.ACTION_CHECKEVERSION;
        post.callback = record;
        HttpPostThread.getInstance(post, new ResultHandler()).run();
        // No server at the address: the version check and a request report failure, not success.
        AppConfig2.apiUrl = "http://127.0.0.1:1";
        RequestManager.checkUpdate(ActionType.ACTION_CHECKEVERSION, record);
        RequestManager.getUserInfo(record);
        for (int i = 0; i < 50 && replies.size() < 3; i++) {
            host.run(100);
        }
        assertTrue(replies.get(0), replies.get(0).startsWith("ACTION_CHECKEVERSION:1:{\"errno\":\"0\""));
        assertEquals(new HashSet<>(Arrays.asList("ACTION_CHECKEVERSION:-1:", "ACTION_PAYUSERINFO:-1:")),
                new HashSet<>(replies.subList(1, 3)));
        // A reply with no request, or with no one to tell, is dropped.
        new ResultHandler().handleMessage(new Message());
        RequestInfo unheard = new RequestInfo();
        unheard.response = new ActionResult();
        Message reply = new Message();
        reply.obj = unheard;
        new ResultHandler().handleMessage(reply);
    }

    private void offerUpdate(byte[] apk, String md5) throws Exception {
        host.server.files.put("/apk/game.apk", apk);
        Map<String, String> update = new HashMap<>();
        update.put("url", host.server.url() + "/apk/game.apk");
        update.put("file_md5", md5);
        update.put("versionName", "2.0");
        update.put("versionCode", "2");
        update.put("message", "new levels");
        update.put("is_force", "0");
        host.server.updateData.put("updateinfo", update);
        init();
    }

    private static String md5(byte[] bytes) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }
}
