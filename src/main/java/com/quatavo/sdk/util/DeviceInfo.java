/*
 * Collects device and app identity values once, in the constructor, from the context held in
 * AppConfig2.appContext and from SdkUtils helpers, and keeps them for the getters and toString.
 * Channel and platform both come from the same channel parts array, falling back to manifest
 * meta-data and then to a fixed default. toString joins every field into one query-style string.
 * Instances made while AppConfig2.appContext is null get an empty model and an empty MAC part.
 */
package com.quatavo.sdk.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.quatavo.sdk.config.AppConfig2;

import java.io.Serializable;

/**
 * 设备信息 序列号类
 */
public final class DeviceInfo implements Serializable {

    /** 是否root */
    private String isRoot;
    /** 渠道 */
    private String channel;
    /** 广告标示IDFA */
    private String idfa;
    /** 机型 */
    private String model;
    /** 平台 */
    private String platform;
    /** 分配的游戏ID */
    private String appId;
    /** SDK版本 */
    private String sdkVersion;
    /** APK版本 */
    private int versionCode;
    /** 系统版本号 */
    private String sysVersion;

    /**
     * Read during field initialization, before the constructor body runs, so every lookup below
     * uses whatever AppConfig2.appContext holds at that moment.
     */
    private Context context = AppConfig2.appContext;

    public DeviceInfo() {

        // Channel comes from the second channel part: with no parts or fewer than two the default
        // is used; with two or more, a non-empty parts[1] wins, then a non-empty CHANNEL meta-data
        // value, then the default. Example: parts {"a","b"} gives "b"; parts {"a",""} with no
        // CHANNEL meta-data gives the default.
        channel = (SdkUtils.getChannelParts(this.context) != null && SdkUtils.getChannelParts(this.context).length > 0)
                ? (SdkUtils.getChannelParts(this.context).length < 2 ? "7659"
                : (!SdkUtils.isEmptyString(SdkUtils.getChannelParts(this.context)[1]))
                ? SdkUtils.getChannelParts(this.context)[1]
                : (!SdkUtils.isEmptyString(SdkUtils.getMetaData(this.context, "CHANNEL")))
                ? SdkUtils.getMetaData(this.context, "CHANNEL") : "7659")
                : "7659";
        appId = SdkUtils.getPackageName(this.context);
        sdkVersion = AppConfig2.sdkVersion;
        versionCode = SdkUtils.getVersionCode(this.context);
        // Same chain as the channel but reading parts[0] and PLATFORM meta-data; a one-element
        // parts array still yields the default even when parts[0] is filled.
        platform = (SdkUtils.getChannelParts(this.context) != null && SdkUtils.getChannelParts(this.context).length > 0)
                ? (SdkUtils.getChannelParts(this.context).length < 2 ? "7659"
                : (!SdkUtils.isEmptyString(SdkUtils.getChannelParts(this.context)[0]))
                ? SdkUtils.getChannelParts(this.context)[0]
                : (!SdkUtils.isEmptyString(SdkUtils.getMetaData(this.context, "PLATFORM")))
                ? SdkUtils.getMetaData(this.context, "PLATFORM")
                : "7659")
                : "7659";
        // The API level number, e.g. "30", not the release name.
        sysVersion = String.valueOf(Build.VERSION.SDK_INT);
        // Stored as "Y" or "N" text, the form it takes in the query string.
        isRoot = SdkUtils.isRooted() ? "Y" : "N";
        // Suffix marks the form factor, e.g. model "X1" on a tablet becomes "X1(pad)".
        model = (context == null) ? "" : Build.MODEL + (SdkUtils.isTablet(context) ? "(pad)" : "(phone)");
        String deviceId = SdkUtils.getDeviceId(context);
        String macAddress;
        if (context == null) {
            macAddress = "";
        } else {
            // MAC is taken from the current Wi-Fi connection info; with no connection info it
            // stays null.
            WifiInfo connectionInfo = ((WifiManager)
                    context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            macAddress = connectionInfo != null ? connectionInfo.getMacAddress() : null;
        }
        // The idfa field is not read from any system ad ID: it is the device ID followed directly
        // by the MAC, with no separator.
        idfa = deviceId + macAddress;

    }

    /**
     * getter method
     *
     * @return 渠道
     * @see DeviceInfo#channel
     */
    public final String getChannel() {
        return channel;
    }

    /**
     * getter method
     *
     * @return 分配的游戏ID
     * @see DeviceInfo#appId
     */
    public final String getAppId() {
        return appId;
    }

    /**
     * getter method
     *
     * @return SDK版本
     * @see DeviceInfo#sdkVersion
     */
    public final String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * getter method
     *
     * @return APK版本
     * @see DeviceInfo#versionCode
     */
    public final int getVersionCode() {
        return versionCode;
    }

    /**
     * getter method
     *
     * @return 平台
     * @see DeviceInfo#platform
     */
    public final String getPlatform() {
        return platform;
    }

    /**
     * getter method
     *
     * @return 系统版本号
     * @see DeviceInfo#sysVersion
     */
    public final String getSysVersion() {
        return sysVersion;
    }

    /**
     * getter method
     *
     * @return 是否root
     * @see DeviceInfo#isRoot
     */
    public final String getIsRoot() {
        return isRoot;
    }

    /**
     * getter method
     *
     * @return 机型
     * @see DeviceInfo#model
     */
    public final String getModel() {
        return model;
    }

    /**
     * getter method
     *
     * @return 广告标示IDFA
     * @see DeviceInfo#idfa
     */
    public final String getIdfa() {
        return idfa;
    }

    @Override
    public final String toString() {
        // Query keys differ from the field names (ch, pf, appid, sdkver), and values go in as
        // stored, without URL encoding.
        return String.format("versionCode=%s&ch=%s&device_idfa=%s&device_isroot=%s"
                        + "&device_model=%s&device_sys_version=%s&appid=%s&pf=%s&sdkver=%s",
                versionCode, channel, idfa, isRoot, model, sysVersion, appId, platform, sdkVersion);
    }
}
