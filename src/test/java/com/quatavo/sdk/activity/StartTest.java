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

import com.quatavo.example.SdkHost;
import com.quatavo.sdk.SdkTestCase;
import com.quatavo.sdk.config.AppConfig2;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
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
        assertEquals("10001", AppConfig2.reserved10);
        assertEquals("20002", AppConfig2.reserved9);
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
