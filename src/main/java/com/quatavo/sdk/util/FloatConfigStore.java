/*
 * Handles the result of the float bubble config request and merges it into the shared
 * AppConfig2.bobbleResult, then caches the ad image and the user avatar on local storage.
 * OnCallBack parses the JSON message and acts only on ACTION_FLOAT_BOBBLE with errno 0 while the
 * user center is not open, copying each present section into the existing result rather than
 * replacing the object. cacheAdAndAvatar then prunes old images and downloads any not yet on disk,
 * recording target files and cached flags in AppConfig2. checkNetworkAndDelay is a separate entry
 * that either shows a no-network message or schedules StartupRunnable after five seconds.
 */
package com.quatavo.sdk.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quatavo.sdk.bean.BobbleResultData;
import com.quatavo.sdk.bean.BobbleResultInfo;
import com.quatavo.sdk.bean.FloatBubbleModule;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮信息接口的返回和处理
 */
public final class FloatConfigStore implements AGCallBack {

    /**
     * getImageDir:(拼接头像、悬浮ICON缓存路径). <br/>
     */
    private static String getImageDir() {
        // Shared cache directory for ad and avatar files; the expiry sweep in cacheAdAndAvatar
        // works on it too.
        return SdkUtils.getStoragePath(AppConfig2.appContext) + "/AnGuo/Image/";
    }

    /**
     * mergeBubbleModules:(对bubble数据进行合并处理). <br/>
     */
    private static List<FloatBubbleModule> mergeBubbleModules(List<FloatBubbleModule> sourceData,
                                                             List<FloatBubbleModule> targetData) {
        // With no previous list the new list is returned as is, so its unread counts are used
        // unchanged.
        if (sourceData == null) {
            return targetData;
        }
        // The result keeps the entries and order of the previous list only; each entry's unread
        // count is overwritten in place from a new entry with the same module name, and modules
        // present only in the new list are dropped. Example: previous [A:0, B:2], new [A:3, C:1]
        // gives [A:3, B:2].
        List<FloatBubbleModule> result = new ArrayList<>();
        for (int i = 0; i < sourceData.size(); i++) {
            String sourceModule = sourceData.get(i).getModule();
            for (int x = 0; x < targetData.size(); x++) {
                String targetModule = targetData.get(x).getModule();
                // If several new entries share a module name, the last one's unread value wins.
                if (sourceModule.equals(targetModule)) {
                    sourceData.get(i).setUnread(targetData.get(x).getUnread());
                }
            }
            result.add(sourceData.get(i));
        }
        return result;
    }

    /**
     * checkNetworkAndDelay:(检测网络放延迟). <br/>
     */
    public static void checkNetworkAndDelay(Context context, TextView messageView, View view, AlertDialog dialog) {
        // Without a network the message view shows the ag_no_network string, the dialog helper is
        // shown, and nothing is scheduled.
        if (!SdkUtils.isNetworkConnected(context)) {
            messageView.setText(context.getResources().getString(SdkUtils.getResourceId(context, "string", "ag_no_network")));
            new LoginDialogHelper(dialog, context).show(view, false);
        } else {
            // Start time is recorded before the five-second wait, so it marks when the wait began;
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            AppConfig2.startTime = System.currentTimeMillis();
            new Handler().postDelayed(new StartupRunnable(), 5000L);
        }
    }

    @Override
    public final void OnCallBack(ActionType actionType, ActionResult actionResult) {
        LogUtil.init();
        LogUtil.log("AGSdkLog", "登录成功后，请求小球信息接口");
        LogUtil.init();
        LogUtil.log("AGSdkLog", actionResult.message, LogUtil.formatTag("GetConfUtil"));
        // Only ACTION_FLOAT_BOBBLE is processed; any other action type is just logged.
        switch (actionType) {
            case ACTION_FLOAT_BOBBLE:
                // A code of -1 or an empty message ends handling with no change to shared state.
                if (actionResult.code == -1 || TextUtils.isEmpty(actionResult.message)) {
                    break;
                }
                JsonParser.init();
                BobbleResultInfo bobbleResultInfo = JsonParser.parseBobbleResult(actionResult.message);
                // Errno must be present and non-empty before it is parsed as an integer; only 0
                // leads to an update.
                if (bobbleResultInfo != null && bobbleResultInfo.getErrno() != null && !TextUtils.isEmpty(bobbleResultInfo.getErrno())) {
                    switch (Integer.valueOf(bobbleResultInfo.getErrno())) {
                        case 0:// 成功
                            // While the user center is open the fresh data is ignored and
                            // AppConfig2.bobbleResult keeps its old content.
                            if (AppConfig2.centerOpen) {
                                LogUtil.init();
                                LogUtil.log("AGSdkLog", "USER_IS_OPEN=" + AppConfig2.centerOpen);
                                LogUtil.init();
                                LogUtil.log("AGSdkLog", "成功后小球信息不作处理");
                            } else {
                                LogUtil.init();
                                LogUtil.log("AGSdkLog", "USER_IS_OPEN=" + AppConfig2.centerOpen);
                                LogUtil.init();
                                LogUtil.log("AGSdkLog", "成功后小球信息处理");
                                if (bobbleResultInfo.getData() != null) {
                                    // Each section below is applied only when
                                    // AppConfig2.bobbleResult already exists; the response never
                                    // creates that object, it only updates its fields.
                                    if (bobbleResultInfo.getData().getFloat_conf() != null
                                            && bobbleResultInfo.getData().getFloat_conf().size() > 0 && AppConfig2.bobbleResult != null) {
                                        List<FloatBubbleModule> preBubbleModules = AppConfig2.bobbleResult != null ? AppConfig2.bobbleResult.getFloat_conf() : null;
                                        List<FloatBubbleModule> bubbleModules = bobbleResultInfo.getData().getFloat_conf();
                                        // The previous list supplies the modules and their order,
                                        // the new list supplies unread counts.
                                        List<FloatBubbleModule> result = mergeBubbleModules(preBubbleModules, bubbleModules);
                                        AppConfig2.bobbleResult.setFloat_conf(result);
                                    }
                                    if (bobbleResultInfo.getData().getUser_info() != null && AppConfig2.bobbleResult != null) {
                                        AppConfig2.bobbleResult.setUser_info(bobbleResultInfo.getData().getUser_info());
                                    }
                                    if (bobbleResultInfo.getData().getAd() != null && AppConfig2.bobbleResult != null) {
                                        AppConfig2.bobbleResult.setAd(bobbleResultInfo.getData().getAd());
                                    }
                                    // An empty sub-user list is treated like a missing one and
                                    // keeps the previous list, whereas ad and user info replace
                                    // the old values whenever they are non-null.
                                    if (bobbleResultInfo.getData().getSub_user_list() != null && bobbleResultInfo.getData().getSub_user_list().size() > 0 && AppConfig2.bobbleResult != null) {
                                        AppConfig2.bobbleResult.setSub_user_list(bobbleResultInfo.getData().getSub_user_list());
                                    }
                                    // Caching runs on the shared result even when no section was
                                    // applied.
                                    cacheAdAndAvatar(AppConfig2.bobbleResult);
                                }
                            }
                            break;

                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * cacheAdAndAvatar:(广告和头像缓存处理). <br/>
     */
    public final synchronized void cacheAdAndAvatar(BobbleResultData result) {
        // Synchronized on this instance, so two calls on the same object don't interleave their
        // flag and file updates; calls on different instances are not serialized.
        if (result != null) {
            // The age limit 15*24*60*60 = 1,296,000 is the number of seconds in fifteen days; the
            // sweep runs before the existence checks below, so anything it removes is treated as
            // not cached.
            SdkUtils.deleteExpiredFiles(getImageDir(), 15 * 24 * 60 * 60L);// 清空过期的缓存
            // 广告
            if (result.getAd() != null && !SdkUtils.isBlank(result.getAd().getImg())) {
                // Flag and target file are set before any download starts, so they name where the
                // image will be, not that it is on disk yet.
                AppConfig2.adImageCached = true;
                String adImgUrl = result.getAd().getImg();
                // The cache file is named by the hash of the URL, so a different ad URL leads to a
                // different file and a new download.
                String adImgPath = getImageDir() + FileNameHasher.getInstance().hash(adImgUrl);
                AppConfig2.adImageFile = new File(adImgPath);
                if (!SdkUtils.fileExists(adImgPath)) {
                    ImageDownloader.getInstance().download(adImgUrl, adImgPath);
                } else {
                    // When the file already exists no download happens and the downloader's shared
                    // progress is reset to 0.
                    ImageDownloader.progress = 0;
                }
            } else {
                // Clearing the flag leaves the previous AppConfig2.adImageFile reference in place.
                AppConfig2.adImageCached = false;
            }
            // 头像
            if (result.getUser_info() != null && !SdkUtils.isBlank(result.getUser_info().getAvatar())) {
                AppConfig2.avatarCached = true;
                String avatarUrl = result.getUser_info().getAvatar();
                // Avatar file names are prefixed with the user name, so two accounts with the same
                // avatar URL get separate cache files.
                String cacheAvatarPath = getImageDir() + AppConfig2.userName + FileNameHasher.getInstance().hash(avatarUrl);
                AppConfig2.headImageFile = new File(cacheAvatarPath);
                if (!SdkUtils.fileExists(cacheAvatarPath)) {
                    ImageDownloader.getInstance().download(avatarUrl, cacheAvatarPath);
                } else {
                    ImageDownloader.progress = 0;
                    LogUtil.init();
                    LogUtil.log("AGSdkLog", String.valueOf(ImageDownloader.progress));
                }
            } else {
                // As with the ad, the previous headImageFile reference stays set.
                AppConfig2.avatarCached = false;
            }
        }
    }

}
