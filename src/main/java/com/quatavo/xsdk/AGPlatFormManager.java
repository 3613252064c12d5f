/*
 * Connects the app's SDKInterface calls to the UC game SDK and turns UC results into calls on the
 * app's listeners. Every UC callback posts a message code to callbackHandler, whose handleMessage
 * dispatches it to the init, user or pay listener stored earlier. Init must come first: it fills
 * AppConfig from manifest metadata, starts the UC SDK and registers the logout listener, and Login
 * refuses to run until the init callback has set isInit. Pay checks the order with a server
 * request before starting UC payment, and LoginCallback writes isloginSuccess and loginInfo
 * directly.
 */
package com.quatavo.xsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.quatavo.sdk.util.FileNameHasher;
import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.xsdk.app.NetConfig;
import com.quatavo.xsdk.bean.AGPayInfos;
import com.quatavo.xsdk.bean.AGRolerInfo;
import com.quatavo.xsdk.bean.AGUserInfo;
import com.quatavo.xsdk.config.AppConfig;
import com.quatavo.xsdk.listener.AGExitListener;
import com.quatavo.xsdk.listener.AGInitListener;
import com.quatavo.xsdk.listener.AGPayListener;
import com.quatavo.xsdk.listener.AGUserListener;
import com.quatavo.xsdk.listener.SDKInterface;
import com.quatavo.xsdk.utils.HISDKGetPaySignUtils;
import com.quatavo.xsdk.utils.InitDeviceReportUtils;
import com.quatavo.xsdk.utils.MyLog;
import com.quatavo.xsdk.utils.RoleInfoReportUtils;
import com.quatavo.xsdk.utils.TaskUtils;
import com.quatavo.xsdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AGPlatFormManager implements SDKInterface {
    public static final String TAG = AGPlatFormManager.class.getSimpleName();
	/**
	 * Read by callbackHandler for every login and logout message, so SetUserListener must be
	 * called before any such message arrives.
	 */
	private AGUserListener userListener;
    /**
     * initActivity is used only for the device report in Init; loginActivity anchors the toast in
     * Login and the floating button shown after login succeeds.
     */
    private Activity initActivity, loginActivity;
    private AGInitListener initListener;
    private boolean isInit = false;// 初始化成功标识
    /**
     * Package-private so LoginCallback can set it on UC code 0; cleared on a logout notification
     * with code 0 and on a confirmed exit.
     */
    boolean isloginSuccess = false;// 登陆成功标识
    @SuppressWarnings("unused")
	private boolean isshowFloat = false;// 显示悬浮按钮标识
    /**
     * Replaced by each Pay call, and the handler reads it at dispatch time, so a late result from
     * an earlier payment reaches the newest listener.
     */
    private AGPayListener payListener;
    /**
     * Request body for the order check, rebuilt on each Pay call.
     */
    private List<NameValuePair> params;
    /**
     * Written by LoginCallback just before it posts LOGIN_SUCCESS, then passed to onLoginSuccess.
     */
    AGUserInfo loginInfo;

    /**
     * The instance is created through the Singleton holder class on the first call.
     */
    public static AGPlatFormManager getInstance() {
        return Singleton.instance;
    }

    @Override
    public void Init(Activity activity, AGInitListener callback) {
        this.initListener = callback;
        this.initActivity = activity;
        // Values go into static AppConfig fields, which Pay and the device and role reports read
        // later.
        AppConfig.GAMEID = String.valueOf(Utils.getIntMetaData(activity, "HI_GAMEID"));
        AppConfig.GAMEKEY = SdkUtils.getMetaData(activity, "HI_GAMEKEY");
        AppConfig.APPID = String.valueOf(Utils.getIntMetaData(activity, "APPID"));

        // serverId stays 0 and is passed to UC as the server ID.
        int appId,
        serverId = 0;

        try {
            GameParamInfo gpi = new GameParamInfo();
            appId = Integer.parseInt(AppConfig.APPID);
            gpi.setGameId(appId);// 您的游戏ID
            gpi.setFeatureSwitch(new FeatureSwitch(true, false));// 设置SDK功能选项
            gpi.setServerId(serverId);// 设置服务器ID
            // Any nonzero GAMESCREEN value selects landscape; 0 selects portrait.
            int gameScreen = Utils.getIntMetaData(activity, "GAMESCREEN");
            if (gameScreen != 0) {
                UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
            }else {
                UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
            }

            // 调用初始化接口进行一系列的初始化过程
            UCGameSDK.defaultSDK().initSDK(activity, UCLogLevel.DEBUG, false, gpi, new UCCallbackListener<String>() {
                // Runs when UC finishes initialization; only code 0 counts as success and sets
                // isInit, which Login checks, while any other code reaches initListener.onFail
                // through the handler.
                @Override
                public void callback(int code, String msg) {
                    if (code == 0) {
                            isInit = true;
                            callbackHandler.sendEmptyMessage(AppConfig.INIT_SUCCESS);
                    } else {
                        callbackHandler.sendEmptyMessage(AppConfig.INIT_FAIL);
                    }
                }

            });

        } catch (NumberFormatException e) {
            // If initSDK throws, the exception is only printed, so initListener receives neither
            // onSuccess nor onFail.
            e.printStackTrace();
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        // Registered whether or not initialization succeeded; Logout relies on this listener to
        // deliver the result of UC logout.
        try {
            UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
                @Override
                public void callback(int code, String msg) {
                    switch (code) {
                        // Code 0 clears the login flag and removes the floating button before the
                        // app hears onLogout.
                        case 0:
                            isloginSuccess = false;
                            UCGameSDK.defaultSDK().destoryFloatButton(activity);
                            callbackHandler.sendEmptyMessage(AppConfig.LOGOUT_SUCCESS);
                            break;
                        case -2:
                            callbackHandler.sendEmptyMessage(AppConfig.LOGOUT_FAIL);
                            break;
                        default:
                            break;
                    }
                }
            });
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }

        // Runs as soon as the calls above return, without waiting for the init callback.
        InitDeviceReportUtils.InitDeviceReport(initActivity, NetConfig.UNION_ID, AppConfig.GAMEID, AppConfig.VersionNum);

    }

    /** 接收SDK回调返回的信息Handler **/
    Handler callbackHandler = new Handler() {
        // new Handler() binds to the Looper of the thread that constructs the singleton, so
        // getInstance must first be called on a thread with a Looper, normally the main thread;
        // every listener call below then runs on that thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AppConfig.LOGIN_SUCCESS:// 登陆成功标识
                    // The floating button is created and shown only after the app's onLoginSuccess
                    // returns.
                    userListener.onLoginSuccess(loginInfo);

                    try {
                        UCGameSDK.defaultSDK().createFloatButton(loginActivity, new UCCallbackListener<String>() {

                            @Override
                            public void callback(int code, String msg) {
                            }
                        });
                        UCGameSDK.defaultSDK().showFloatButton(loginActivity, 0, 80, true);// UC悬浮窗位置
                    } catch (UCCallbackListenerNullException e) {
                        // Button errors are only printed; the login result has already been
                        // delivered.
                        e.printStackTrace();
                    } catch (UCFloatButtonCreateException e) {
                        e.printStackTrace();
                    }
                    break;
                case AppConfig.LOGIN_FAIL:// 登陆失败标识
                    // onLoginFailed always gets the fixed text "fail", just as payListener.onFail
                    // does for PAY_FAIL and PAY_INPROCESS.
                    userListener.onLoginFailed("fail");
                    break;
                case AppConfig.LOGIN_CANCEL:// 登陆取消标识
                    userListener.onLoginCancel();
                    break;
                case AppConfig.LOGOUT_SUCCESS:// 注销成功标识
                    userListener.onLogout();
                    break;
                // initListener is set at the top of Init, before initSDK can call back, so these
                // two cases always find it assigned.
                case AppConfig.INIT_SUCCESS:// 初始化成功标识
                    initListener.onSuccess();
                    break;
                case AppConfig.INIT_FAIL:// 初始化失败标识
                    initListener.onFail();
                    break;
                case AppConfig.PAY_OK:// 支付成功标识
                    payListener.onSuccess("success");
                    break;
                case AppConfig.PAY_FAIL:// 支付失败标识
                    payListener.onFail("fail");
                    break;
                case AppConfig.PAY_CANCEL:// 支付取消标识
                    payListener.onCancel();
                    break;
                case AppConfig.PAY_INPROCESS:// 支付处理中标识, 按支付失败回调
                    payListener.onFail("fail");
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void SetUserListener(Activity activity, AGUserListener listener) {
        this.userListener = listener;
    }

    @SuppressLint("NewApi")
    @Override
    public void Login(final Activity activity) {
        loginActivity = activity;

        // isInit turns true only after UC reports init code 0, so calling Login before that
        // callback shows this toast and does nothing else.
        if (!isInit) {
            Toast.makeText(loginActivity, "请您先进行初始化操作", Toast.LENGTH_SHORT).show();
            return;
        }
        // Results arrive in LoginCallback, which sets loginInfo and posts the login message codes.
        try {
            // 用户登录操作
            UCGameSDK.defaultSDK().login(activity, new LoginCallback(this, activity));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Pay(final Activity activity, AGPayInfos payInfo, AGPayListener callback) {
        this.payListener = callback;

        // money and product_price both carry get_proPrice; server_id is sent only when payNoticeId
        // is neither null nor empty.
        params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("user_id", payInfo.get_uid()));
        params.add(new BasicNameValuePair("money", String.valueOf(payInfo.get_proPrice())));
        // game_id comes from AppConfig.GAMEID, so Init must have run in this process before Pay.
        params.add(new BasicNameValuePair("game_id", AppConfig.GAMEID));
        params.add(new BasicNameValuePair("union_id", NetConfig.UNION_ID));
        params.add(new BasicNameValuePair("product_id", payInfo.get_proId()));
        params.add(new BasicNameValuePair("product_name", payInfo.get_proName()));
        params.add(new BasicNameValuePair("product_desc", payInfo.get_proDes()));
        params.add(new BasicNameValuePair("product_number", String.valueOf(payInfo.get_proAmount())));
        params.add(new BasicNameValuePair("order_id", payInfo.get_orderId()));
        params.add(new BasicNameValuePair("product_price", String.valueOf(payInfo.get_proPrice())));
        if (null != payInfo.get_payNoticeId() && !"".equals(payInfo.get_payNoticeId())) {
            params.add(new BasicNameValuePair("server_id", payInfo.get_payNoticeId()));
        }
        // The signature is the HISDKGetPaySignUtils output passed through FileNameHasher.
        params.add(new BasicNameValuePair("sign", FileNameHasher.getInstance().hash(HISDKGetPaySignUtils.getPaySign(payInfo, NetConfig.UNION_ID))));

        // 验证支付参数
        TaskUtils taskUtils = new TaskUtils(activity, NetConfig.payUrl, params, true, "支付参数验证中...") {
            // Called with the server reply; an empty reply, a code other than "0", and unparseable
            // JSON or amounts all post PAY_FAIL.
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(activity, "订单验证参数为空！", Toast.LENGTH_SHORT).show();
                    callbackHandler.sendEmptyMessage(AppConfig.PAY_FAIL);
                    return;
                }

                String pay_proPrice, pay_orderId;

                JSONObject json;
                try {
                    json = new JSONObject(result);
                    // getString throws JSONException when code is absent, which the outer catch
                    // turns into PAY_FAIL.
                    String code = json.getString("code");

                    if ("0".equals(code)) {
                        JSONObject data = json.getJSONObject("data");
                        // Amount and order ID come from the server reply, not from payInfo; a
                        // missing money key makes Float.parseFloat throw NumberFormatException,
                        // and the outer catch posts PAY_FAIL.
                        pay_proPrice = data.optString("money");
                        pay_orderId = data.optString("order_id");
                        try {

                            PaymentInfo info = new PaymentInfo();
                            // The UC server ID is 0 here, while the server's order ID serves as
                            // both custom info and CP transaction number.
                            info.setServerId(0); // 服务器ID
                            info.setCustomInfo(pay_orderId); // 额外信息
                            info.setRoleId(payInfo.getGameRolerInfo().getRole_Id());
                            info.setRoleName(payInfo.getGameRolerInfo().getRole_Name());
                            info.setGrade(payInfo.getGameRolerInfo().getRole_Grade());
                            info.setAmount(Float.parseFloat(pay_proPrice));
                            info.setNotifyUrl(NetConfig.notifyUrl); // 回调地址
                            info.setTransactionNumCP(pay_orderId);// CP订单号

                            // 调用支付接口进行支付
                            UCGameSDK.defaultSDK().pay(activity, info, new UCCallbackListener<OrderInfo>() {

                                // Code 0 posts no message, so payListener hears nothing for it;
                                // codes other than 0 and -500 post PAY_FAIL.
                                @Override
                                public void callback(int code, OrderInfo orderInfo) {
                                    switch (code) {
                                        case -500: // 有订单信息视为支付成功，否则为取消
                                            if (orderInfo != null) callbackHandler.sendEmptyMessage(AppConfig.PAY_OK);
                                            else callbackHandler.sendEmptyMessage(AppConfig.PAY_CANCEL);
                                            break;

                                        case 0:
                                            break;

                                        default:
                                            callbackHandler.sendEmptyMessage(AppConfig.PAY_FAIL);
                                            break;
                                    }
                                }
                            });
                        } catch (UCCallbackListenerNullException e) {
                            // If UC rejects the listener, the exception is only printed and no pay
                            // message is posted.
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(activity, "订单验证参数有误！", Toast.LENGTH_SHORT).show();
                        callbackHandler.sendEmptyMessage(AppConfig.PAY_FAIL);
                    }

                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    callbackHandler.sendEmptyMessage(AppConfig.PAY_FAIL);
                }
            }
        };
        taskUtils.run();
    }

    @Override
    public void Logout(Activity activity) {
        // Only asks for confirmation and calls UC logout; the outcome comes back through the
        // logout listener registered in Init.
        Dialog dialog = new AlertDialog.Builder(activity).setTitle("确定切换账号?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    UCGameSDK.defaultSDK().logout();
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create();
        dialog.show();
    }

    @Override
    public void FloatApi(Activity activity, boolean isShow) {
    }

    @Override
    public void Exit(final Activity activity, final AGExitListener callback) {
        // Only code -702 ends in onExit, after clearing the login flag and floating button; -703
        // and all other codes call nothing.
        UCGameSDK.defaultSDK().exitSDK(activity, new UCCallbackListener<String>() {

            @Override
            public void callback(int code, String data) {
                switch (code) {
                    case -703:
                        break;
                    case -702:
                        // 确认退出
                        isloginSuccess = false;
                        UCGameSDK.defaultSDK().destoryFloatButton(activity);
                        callback.onExit();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void OnReStart(Activity activity) {

    }

    @Override
    public void OnResume(Activity activity) {

    }

    @Override
    public void OnPause(Activity activity) {

    }

    @Override
    public void OnStop(Activity activity) {

    }

    @Override
    public void OnDestory(Activity activity) {
        // Removes the UC floating button created after login.
        UCGameSDK.defaultSDK().destoryFloatButton(activity);
    }

    @Override
    public void OnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void OnStart(Activity activity) {

    }

    @Override
    public void OnNewIntent(Intent intent) {

    }

    /**
     * Left empty, matching IsSupportUserCenter returning false.
     */
    @Override
    public void UserCenter(Activity activity) {

    }

    /**
     * 提交角色信息统计
     */
    @Override
    public void SetRoleData(final Activity activity, int type, AGRolerInfo rolerInfo) {
        // Types 16, 17 and 18 build the same JSON and submit it to UC under the same key; 16 and
        // 18 also send RoleInfoReport with the type as a string, 19 only logs, and other types do
        // nothing.
        switch (type) {
            case 16:
                try {
                    JSONObject jsonExData = new JSONObject();
                    jsonExData.put("roleId", rolerInfo.getRole_Id());
                    jsonExData.put("roleName", rolerInfo.getRole_Name());
                    jsonExData.put("roleLevel", rolerInfo.getRole_Grade());
                    jsonExData.put("zoneId", rolerInfo.getServer_Id());
                    jsonExData.put("zoneName", rolerInfo.getServer_Name());
                    jsonExData.put("roleCTime", rolerInfo.getRole_Balance());// 用户余额
                    UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);

                    RoleInfoReportUtils.RoleInfoReport(activity, String.valueOf(type), rolerInfo, NetConfig.UNION_ID,
                            AppConfig.GAMEID, AppConfig.VersionNum, "");

                } catch (Exception e) {
                    // Any failure in a case, including a JSONException from put, is printed and
                    // the remaining steps of that case are skipped.
                    e.printStackTrace();
                }
                break;
            case 17:
                try {
                    JSONObject jsonExData = new JSONObject();
                    jsonExData.put("roleId", rolerInfo.getRole_Id());
                    jsonExData.put("roleName", rolerInfo.getRole_Name());
                    jsonExData.put("roleLevel", rolerInfo.getRole_Grade());
                    jsonExData.put("zoneId", rolerInfo.getServer_Id());
                    jsonExData.put("zoneName", rolerInfo.getServer_Name());
                    jsonExData.put("roleCTime", rolerInfo.getRole_Balance());// 用户余额
                    // Unlike 16 and 18, type 17 stops after the UC submission and sends no server
                    // report.
                    UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                try {
                    JSONObject jsonExData = new JSONObject();
                    jsonExData.put("roleId", rolerInfo.getRole_Id());
                    jsonExData.put("roleName", rolerInfo.getRole_Name());
                    jsonExData.put("roleLevel", rolerInfo.getRole_Grade());
                    jsonExData.put("zoneId", rolerInfo.getServer_Id());
                    jsonExData.put("zoneName", rolerInfo.getServer_Name());
                    jsonExData.put("roleCTime", rolerInfo.getRole_Balance());// 用户余额
                    UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);

                    RoleInfoReportUtils.RoleInfoReport(activity, String.valueOf(type), rolerInfo, NetConfig.UNION_ID,
                            AppConfig.GAMEID, AppConfig.VersionNum, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 19:// 退出游戏
                // Only logs the role; nothing is sent to UC or the server.
                MyLog.d(TAG, "退出游戏:" + rolerInfo.toString(), MyLog.getLine());
                break;
            default:
                break;
        }
    }

    @Override
    public String GetPlatId(Activity activity) {
        // The platform ID is the union ID from NetConfig, the same value sent as union_id in Pay.
        return NetConfig.UNION_ID;
    }

    @Override
    public boolean IsSupportUserCenter() {
        return false;
    }

    /**
     * Class initialization creates the one instance on first access, without explicit locking.
     */
    private static class Singleton {
        private static AGPlatFormManager instance = new AGPlatFormManager();
    }
}
