/*
 * Central client for the SDK's server calls. init must run once before any request: it stores the
 * context, reads the game id from manifest metadata, and creates the shared ResultHandler and a
 * five-thread pool. Each endpoint fills a parameter map, usually adding AppConfig2.userName and
 * AppConfig2.token as username and token. It passes the map to post, which URL-encodes the
 * values, adds signed base parameters and queues an HttpPostThread. Replies arrive through
 * AGCallBack tagged with the given ActionType, so one listener can tell endpoints apart even when
 * they share a path.
 */
package com.quatavo.sdk.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quatavo.sdk.activity.AGInitAndUpdateActivity;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.network.HttpGetThread;
import com.quatavo.sdk.network.HttpPostThread;
import com.quatavo.sdk.network.ResultHandler;
import com.quatavo.sdk.util.DeviceInfo;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.RequestSigner;
import com.quatavo.sdk.util.SdkUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求管理
 * <p>
 * 负责集中管理所有网络上传和下载
 */
public final class RequestManager implements SdkComponent {

    /**
     * Lazily created singleton; the request state itself lives in the static fields below and is
     * shared by all callers.
     */
    private static RequestManager instance = null;

    private RequestManager() {}

    public static synchronized RequestManager getInstance() {
        if ( instance == null )  {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * Created by init; every post and checkUpdate queues work here, so init must come first.
     */
    private static ExecutorService executor;

    /**
     * Built on the first checkUpdate and reused; its string form becomes the update request body.
     */
    private static DeviceInfo deviceInfo;
    /**
     * Result handler passed to every request thread; created once by init.
     */
    private static ResultHandler resultHandler;

    public void init(Context ctx) {
        // Later calls reach this context through AppConfig2.appContext, so a second init replaces
        // the earlier one.
        AppConfig2.appContext = ctx;
        AppConfig2.gameScreen = SdkUtils.getMetaData(ctx, "GAMESCREEN");
        // An empty GAMESCREEN metadata value is replaced by "0".
        if ("".equals(AppConfig2.gameScreen)) {
            AppConfig2.gameScreen = "0";
        }
        // The null checks let repeated init calls keep the same handler and pool instead of
        // creating new threads each time.
        if (resultHandler == null) {
            resultHandler = new ResultHandler();
        }
        if (executor == null) {
            executor = Executors.newFixedThreadPool(5);
        }
        // Launched last, once the context, handler and pool are in place.
        Intent i = new Intent(AppConfig2.appContext, AGInitAndUpdateActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppConfig2.appContext.startActivity(i);
    }
    /**
     * Get the user info
     * 获取用户的信息
     */

    public static void getUserInfo(AGCallBack callBack) {
        // Uses the same GetInfo path as getPasswordManagerInfo but tags the reply
        // ACTION_PAYUSERINFO, so the callback can tell them apart.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", AppConfig2.userName);
        params.put("token", AppConfig2.token);
        post(ActionType.ACTION_PAYUSERINFO, "/AndroidApi/User/GetInfo", params, callBack);
    }
    /**
     * Check whether the version update 检测版本
     */
    public static void checkUpdate(ActionType action, AGCallBack callBack) {
        // Unlike post, this sends the device description unsigned, as the body of an HttpGetThread
        // request to the update URL, tagged with the caller's action.
        if ( deviceInfo == null ) {
            deviceInfo = new DeviceInfo();
        }
        String body = deviceInfo.toString();
        LogUtil.init();
        LogUtil.log("AGSdkLog", body);
        RequestInfo info = new RequestInfo();
        info.action = action;
        info.callback = callBack;
        info.body = body;
        info.url = AppConfig2.apiUrl + "/AndroidApi/Update";
        executor.execute(HttpGetThread.getInstance(info, resultHandler));
    }

    public static void register(ActionType action, String userName, String password, String phone, String code, AGCallBack callBack) {
        HashMap<String, String> params = new HashMap<String, String>();
        // An empty or null code selects username registration, and any other code selects phone
        // registration. For example, code "1234" sends phone, code and password, and userName is
        // dropped.
        if (TextUtils.isEmpty(code)) {
            params.put("username", userName);
            params.put("password", password);
        } else {
            params.put("phone", phone);
            params.put("code", code);
            params.put("password", password);
        }
        post(action, "/AndroidApi/User/Register", params, callBack);
    }


    /**
     * Every endpoint goes through here. Base parameters come from RequestSigner for the app
     * context, and only the caller's values are URL-encoded before signing. The signed map and the
     * base map then form the request body; only the path is logged, not the values.
     */
    private static void post(ActionType action, String path, HashMap<String, String> sourceParams, AGCallBack callBack) {
        String url = AppConfig2.apiUrl + path;
        HashMap<String, String> baseParams = RequestSigner.buildBaseParams(AppConfig2.appContext);
        HashMap<String, String> modifiedParams = new HashMap<>();

        // URL encode 【encoded_params】
        if (sourceParams.size() > 0) {
            // Each value is encoded as UTF-8 form data, for example "a b&c" becomes "a+b%26c".
            // Keys are copied unchanged, and a key whose encoding throws is left out of the signed
            // set.
            for (Object key: sourceParams.keySet()) {
                final String keyString = key.toString();
                try {
                    String value = URLEncoder.encode(sourceParams.get(keyString), "utf-8");
                    modifiedParams.put(keyString, value);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        // RequestSigner receives the encoded values, not the raw ones.
        String sign = RequestSigner.buildSignedParams(baseParams, modifiedParams);
        String bodyString = RequestSigner.buildSignedQuery(baseParams, sign);
        LogUtil.init();
        LogUtil.log("AGSdkLog", "SetWebData==" + path);

        // action and callback travel in the RequestInfo with the body and URL; response and reply
        // stay unset here.
        RequestInfo info = new RequestInfo();
        info.action = action;
        info.callback = callBack;
        info.body = bodyString;
        info.url = url;
        info.signKey = RequestSigner.signKey;
        // nextRequestInline is a one-shot switch. When set, it is cleared and this single request runs
        // through the thread object's own execute instead of the shared pool. Every later request
        // uses the pool until something sets the flag again.
        if (AppConfig2.nextRequestInline) {
            AppConfig2.nextRequestInline = false;
            HttpPostThread.getInstance(info, resultHandler).execute(info, resultHandler);
        } else {
            executor.execute(HttpPostThread.getInstance(info, resultHandler));
        }
    }

    /**
     * Registration of sub-account 注册子账号
     */
    public static void registerSubAccount(String userName, AGCallBack callBack) {
        // The new sub-account name goes in sub_user_name alongside the current user's username and
        // token.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", AppConfig2.userName);
        params.put("token", AppConfig2.token);
        params.put("sub_user_name", userName);
        post(ActionType.ACTION_PC_Brush_Little, "/AndroidApi/User/RegisterSub", params, callBack);
    }
    /**
     * recharge 充值
     */

    public static void placeRecharge(String payType, String fee, AGCallBack callBack) {
        // payType and fee are sent as given, so any amount formatting is the caller's job.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", AppConfig2.userName);
        params.put("token", AppConfig2.token);
        params.put("payType", payType);
        params.put("fee", fee);
        post(ActionType.ACTION_PAYRECHARGE, "/AndroidApi/Pay/PlaceRechargeOrder", params, callBack);
    }

    /**
     * get the SMS verification code 发送短信验证码
     *
     */
    public static void sendVerifyCode(String act, String phone, ActionType type, AGCallBack callBack) {
        // Both arguments are sent as they stand: the first under act and the second under phone,
        // with the current token and username added.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("act", act);
        params.put("phone", phone);
        params.put("token", AppConfig2.token);
        params.put("username", AppConfig2.userName);
        post(type, "/AndroidApi/User/SendVerificode", params, callBack);
    }

    /**
     * Passwordless payment setting
     * 免密服务设置
     */
    public static void setNoPasswordPay(String switchX, String payLimit, String payPassword, AGCallBack callBack) {
        // switchX is sent under the key switch, next to the pay limit and pay password.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", AppConfig2.userName);
        params.put("token", AppConfig2.token);
        params.put("switch", switchX);
        params.put("paylimit", payLimit);
        params.put("paypassword", payPassword);
        post(ActionType.ACTION_PC_PM_NO_PWD_SAVE, "/AndroidApi/Pay/SetNoPassPay", params, callBack);
    }

    public static void login(String userName, String token, String sub_guid, ActionType type, AGCallBack callBack) {
        HashMap<String, String> params = new HashMap<String, String>();
        // thirdTokenLogin selects third-party login: when set, it is cleared, the token goes as
        // thirdToken and sub_guid is not sent. Otherwise sub_guid and token are sent, so the flag
        // affects only the next call.
        if (!AppConfig2.thirdTokenLogin) {
            params.put("sub_guid", sub_guid);
            params.put("token", token);
        } else {
            AppConfig2.thirdTokenLogin = false;
            params.put("thirdToken", token);
        }
        params.put("username", userName);
        post(type, "/AndroidApi/User/Login", params, callBack);
    }

    /**
     * payment  支付
     */
    public static void payOrder(String paytoken, String couponId, String payPassword, String passwordFlag, AGCallBack callBack) {
        // The reply is always tagged ACTION_PAYMAKEDEAL, and the current username and token are
        // added to the four caller values.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", AppConfig2.userName);
        params.put("token", AppConfig2.token);
        params.put("paytoken", paytoken);
        params.put("couponId", couponId);
        params.put("payPassword", payPassword);
        params.put("passwordFlag", passwordFlag);
        post(ActionType.ACTION_PAYMAKEDEAL, "/AndroidApi/Pay/PayOrder", params, callBack);
    }

    /**
     * binding phone numbers  绑定手机号
     */
    public static void bindPhone(String oldphone, String oldcode, String phone, String code, ActionType actionType, AGCallBack callBack) {
        // Shares the BindPhone path with changeBoundPhone but lets the caller choose the action
        // tag.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("oldphone", oldphone);
        params.put("oldcode", oldcode);
        params.put("phone", phone);
        params.put("code", code);
        params.put("token", AppConfig2.token);
        params.put("username", AppConfig2.userName);
        post(actionType, "/AndroidApi/User/BindPhone", params, callBack);
    }

    /**
     * placeOrder  下订单
     */
    public static void placeOrder(String gameCode, String gameServer, String payName, String payCount, String
            dealSeq, String appFlag, String notifyUri, String cpInfo, AGCallBack callBack) {
        // Several keys differ from the argument names: payName goes as subject, payCount as fee,
        // cpInfo as gameUserServer, gameServer as gamesvr and appFlag as pkgid. uid comes from
        // AppConfig2.guid.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", AppConfig2.userName);
        params.put("token", AppConfig2.token);
        params.put("game", gameCode);
        params.put("subject", payName);
        params.put("fee", payCount);
        params.put("dealSeq", dealSeq);
        params.put("gameUserServer", cpInfo);
        params.put("gamesvr", gameServer);
        params.put("uid", AppConfig2.guid);
        params.put("notifyUrl", notifyUri);
        params.put("pkgid", appFlag);
        post(ActionType.ACTION_PAYINIT, "/AndroidApi/Pay/PlaceOrder", params, callBack);
    }

    /**
     * 获取floatConfig请求
     */
    public static void getFloatConfig(AGCallBack callBack) {
        // Logs the calling thread's name and id before queueing, which shows which thread made the
        // request.
        LogUtil.init();
        LogUtil.log("AGSdkLog", "请求线程name：" + Thread.currentThread().getName()
                + "线程id：" + Thread.currentThread().getId());
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", AppConfig2.userName);
        params.put("token", AppConfig2.token);
        post(ActionType.ACTION_FLOAT_BOBBLE, "/AndroidApi/Float/GetConf", params, callBack);
    }

    /**
     * modifyLoginPassword  修改登陆密码
     */
    public static void modifyLoginPassword(String oldpassword, String newpassword, AGCallBack callBack) {
        // Same path as resetLoginPassword, but this form sends the old password and the current
        // token instead of a phone code.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", AppConfig2.userName);
        params.put("token", AppConfig2.token);
        params.put("oldpassword", oldpassword);
        params.put("newpassword", newpassword);
        post(ActionType.ACTION_PC_PM_MODIFY_LOGIN_PWD, "/AndroidApi/User/Resetpassword", params, callBack);
    }

    /**
     * checkBoundPhone
     * Verify binding mobile phone 验证已绑定的手机
     */
    public static void checkBoundPhone(String phone, String code, ActionType actionType, AGCallBack callBack) {
        // Sends the phone and code with the current user's token and username; the caller's action
        // tag tells the listener which step asked.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("token", AppConfig2.token);
        params.put("username", AppConfig2.userName);
        post(actionType, "/AndroidApi/User/CheckBoundPhone", params, callBack);
    }

    /**
     * resetPayPassword  重置支付密码
     */
    public static void resetPayPassword(String phone, String code, String newpassword, AGCallBack callBack) {
        // Shares its path and action tag with modifyPayPassword; this form sends phone and code
        // instead of the old password.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", AppConfig2.userName);
        params.put("token", AppConfig2.token);
        params.put("phone", phone);
        params.put("code", code);
        params.put("newpassword", newpassword);
        post(ActionType.ACTION_PC_PM_MODIFY_PAY_PWD, "/AndroidApi/Pay/ResetPayPass", params, callBack);
    }

    /**
     * findPassword  找回密码
     */
    public static void resetLoginPassword(String newpassword, String phone, String code, ActionType type, AGCallBack callBack) {
        // Adds no username or token; the account is named only by phone and code.
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("phone", phone);
        params.put("code", code);
        params.put("newpassword", newpassword);
        post(type, "/AndroidApi/User/Resetpassword", params, callBack);
    }

    /**
     * changeBoundPhone   更换绑定手机
     */
    public static void changeBoundPhone(String oldphone, String oldcode, String phone, String code, AGCallBack callBack) {
        // Tagged ACTION_BINDTELEPHONE, and sends both the old and new phone with their codes.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", AppConfig2.userName);
        params.put("token", AppConfig2.token);
        params.put("oldphone", oldphone);
        params.put("oldcode", oldcode);
        params.put("phone", phone);
        params.put("code", code);
        post(ActionType.ACTION_BINDTELEPHONE, "/AndroidApi/User/BindPhone", params, callBack);
    }

    /**
     * password manager 密码管理
     */
    public static void getPasswordManagerInfo(AGCallBack callBack) {
        // Same GetInfo call as getUserInfo, tagged ACTION_PC_PWD_MANAGER.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", AppConfig2.userName);
        params.put("token", AppConfig2.token);
        post(ActionType.ACTION_PC_PWD_MANAGER, "/AndroidApi/User/GetInfo", params, callBack);
    }

    /**
     * modifyPayPassword  修改支付密码
     */
    public static void modifyPayPassword(String oldpassword, String newpassword, AGCallBack callBack) {
        // Tagged ACTION_PC_PM_MODIFY_PAY_PWD like resetPayPassword, so the listener sees the same
        // tag for both and must tell them apart by content.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", AppConfig2.userName);
        params.put("token", AppConfig2.token);
        params.put("oldpassword", oldpassword);
        params.put("newpassword", newpassword);
        post(ActionType.ACTION_PC_PM_MODIFY_PAY_PWD, "/AndroidApi/Pay/ResetPayPass", params, callBack);
    }

    /**
     * loginByUsername 通过账户登陆
     */
    public static void loginByUsername(String userName, String password, ActionType actionType, AGCallBack callBack) {
        // Password login sends only the given username and password; unlike login, no token or
        // thirdTokenLogin check is involved.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", userName);
        params.put("password", password);
        post(actionType, "/AndroidApi/User/Login", params, callBack);
    }

    /**
     * logout  登出
     */
    public static void logout(String sub_guid, String token, String userName, ActionType type, AGCallBack callBack) {
        // Uses the caller's sub_guid, token and username rather than the values stored in
        // AppConfig2.
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("sub_guid", sub_guid);
        params.put("token", token);
        params.put("username", userName);
        post(type, "/AndroidApi/User/Logout", params, callBack);
    }

    /**
     * getNoPasswordPay  免密服务获取
     */
    public static void getNoPasswordPay(AGCallBack callBack) {
        // Read counterpart of setNoPasswordPay, sending only the current username and token.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", AppConfig2.userName);
        params.put("token", AppConfig2.token);
        post(ActionType.ACTION_PC_PM_NO_PWD, "/AndroidApi/Pay/GetNoPassPay", params, callBack);
    }
    /**
     * wallet  口袋
     */
    public static void getWallet(AGCallBack callBack) {
        // Fetches pocket data from the Float path, tagged ACTION_PC_WALLET.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", AppConfig2.userName);
        params.put("token", AppConfig2.token);
        post(ActionType.ACTION_PC_WALLET, "/AndroidApi/Float/Pocket", params, callBack);
    }

    /**
     * 获取子账号信息
     */
    public static void getSubInfo(AGCallBack callBack) {
        // Sends only the current username and token; creating a sub-account goes through
        // registerSubAccount.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", AppConfig2.userName);
        params.put("token", AppConfig2.token);
        post(ActionType.ACTION_PC_SUBINFO, "/AndroidApi/User/GetSubInfo", params, callBack);
    }
}
