package cn.uc.sdk.http;

import org.json.JSONException;
import org.json.JSONObject;

import cn.uc.sdk.lib.core.AppContext;
import cn.uc.sdk.lib.core.Logger;
import cn.uc.sdk.common.http.net.NetUtils;

public class SdkResponse {
    public static final int CODE_10 = 10;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_133 = 133;
    public static final int CODE_134 = 134;
    public static final int CODE_137 = 137;
    public static final int CODE_139 = 139;
    public static final int CODE_140 = 140;
    public static final int CODE_150 = 150;
    public static final int CODE_171 = 171;
    public static final int CODE_20 = 20;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_99 = 99;
    public static final int CODE_LOGIN_REQUIRED = 11;
    public static final int CODE_NEG10 = -10;
    public static final int CODE_NEG3 = -3;
    public static final int CODE_NEG4 = -4;
    public static final int CODE_NEG5 = -5;
    public static final int CODE_NEG6 = -6;
    public static final int CODE_NEG7 = -7;
    public static final int CODE_NEG8 = -8;
    public static final int CODE_NEG9 = -9;
    public static final int CODE_NETWORK_ERROR = -1;
    public static final int CODE_OK = 1;
    public static final int CODE_USER_DISCONNECT = -11;
    private static final String TAG = "SdkResponse";
    private static UpdateListener listener = null;
    private int code;
    private Object data;
    private long id;
    private String message;
    private String service;
    private JSONObject state;
    private boolean success;
    private int updateFreq;

    public SdkResponse(String service, String jsonData) {
        JSONObject json;
        this.service = service;
        if (jsonData == null) {
            this.message = "网络异常";
            this.code = defaultFailCode();
            this.success = false;
            this.data = null;
        } else {
            try {
                json = new JSONObject(jsonData);
                this.state = json.getJSONObject("state");
                this.code = this.state.getInt("code");
                this.updateFreq = this.state.optInt("updateFreq");
                if (this.code == CODE_LOGIN_REQUIRED && !"ucid.bind.verify".equals(service) && !"ucid.user.refreshLogin".equals(service) && !"ucid.vip.info".equals(service) && !"ucid.sns.getFriends".equals(service) && !"ucid.vip.isVip".equals(service) && !"system.sdklog".equals(service) && !"system.config".equals(service) && !"si.apply".equals(service) && !"ucid.game.gameData".equals(service) && !"msg.tips.list".equals(service)) {
                    // code 11 on other services gets no extra handling
                }
                final UpdateListener currentListener = listener;
                if (currentListener != null) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            currentListener.onUpdateFreq(SdkResponse.this.updateFreq);
                        }
                    }).start();
                }
                if (this.code == CODE_OK) {
                    this.success = true;
                } else {
                    this.success = false;
                }
                this.message = this.state.getString("msg");
                this.id = json.getLong("id");
                this.data = json.get("data");
            } catch (JSONException ex) {
                this.data = null;
                this.message = "Json数据解析失败";
                this.code = defaultFailCode();
                this.success = false;
            }
        }
        if (!this.success) {
            logFailCode(this.code);
        }
    }

    public SdkResponse(boolean success, int code, String message, JSONObject data) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static void setListener(UpdateListener listen) {
        listener = listen;
    }

    public static UpdateListener getListener() {
        return listener;
    }

    private int defaultFailCode() {
        if (NetUtils.isNetworkAvailable()) {
            return -5;
        }
        return -3;
    }

    public static SdkResponse fromMessage(String service) {
        return new SdkResponse(service, null);
    }

    public static SdkResponse success(JSONObject json, String message) {
        return new SdkResponse(true, CODE_OK, message, json);
    }

    public static SdkResponse successWithCode(int code, String message) {
        return new SdkResponse(true, code, message, null);
    }

    public static SdkResponse failure(int code, String message) {
        return new SdkResponse(false, code, message, null);
    }

    public static SdkResponse networkError(String message) {
        return new SdkResponse(false, CODE_NETWORK_ERROR, message, null);
    }

    public static SdkResponse requestError(String message) {
        return new SdkResponse(false, -1, message, null);
    }

    public static int networkErrorCode() {
        return NetUtils.isNetworkAvailable() ? -1 : -3;
    }

    private static boolean isSpecialService(String service) {
        return "system.config".startsWith(service) || "si.apply".startsWith(service);
    }

    public void setUpdateFreq(int freq) {
        this.updateFreq = freq;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public boolean isValidCode() {
        return this.code >= 1;
    }

    public void logFailCode(int code) {
        switch (code) {
            case -5:
                Logger.debug(TAG, "logFailCode", "没有响应");
                return;
            case -4:
                Logger.warn(TAG, "logFailCode", "客户端没有初始化, 可能是服务器没有响应导致");
                return;
            case -3:
                Logger.warn(TAG, "logFailCode", "没有网络");
                return;
            case CODE_LOGIN_REQUIRED:
                Logger.warn(TAG, "logFailCode", this.message);
                return;
            default:
                Logger.warn(TAG, "logFailCode", "失败的SdkServer响应, 错误码=" + code);
                return;
        }
    }

    public int getUpdateFreq() {
        return this.updateFreq;
    }

    public OpenTestStatus getOpenTestStatus() {
        JSONObject jo = getDataObject();
        OpenTestStatus openTestStatus = new OpenTestStatus();
        if (jo != null && jo.has("openTestGame")) {
            JSONObject jObjectOpenTestGame = jo.optJSONObject("openTestGame");
            if (jObjectOpenTestGame != null) {
                Logger.debug(TAG, "getOpenTestStatus", "jObjectOpenTestGame");
                String statusOpentestGame = jObjectOpenTestGame.optString("status");
                String msgOpentestGame = jObjectOpenTestGame.optString("message");
                if (statusOpentestGame.trim().equals("A")) {
                    openTestStatus.open = true;
                } else {
                    openTestStatus.open = false;
                }
                openTestStatus.message = msgOpentestGame;
            }
        }
        return openTestStatus;
    }

    public boolean isOpenTest() {
        return getOpenTestStatus().open;
    }

    public boolean isAlpha() {
        boolean isalpha = false;
        JSONObject jo = getDataObject();
        if (jo != null && jo.has("isAlpha")) {
            if (jo.optInt("isAlpha", 0) == 1) {
                isalpha = true;
            } else {
                isalpha = false;
            }
        }
        return isalpha;
    }

    public int getCode() {
        return this.code;
    }

    public long getId() {
        return this.id;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public Object getData() {
        return this.data;
    }

    public JSONObject getDataObject() {
        return (JSONObject) this.data;
    }

    public String getService() {
        return this.service;
    }

    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("success", this.success);
            jo.put("data", this.data);
            jo.put("msg", this.message);
            jo.put("code", this.code);
            if (this.state != null) {
                jo.put("state", this.state);
            }
        } catch (JSONException ex) {
            Logger.error(TAG, "toJSONObject", "json", "", ex, 2, AppContext.getProperty("key_mve"));
        }
        return jo;
    }

    public String toJsonString() {
        return toJson().toString();
    }
}
