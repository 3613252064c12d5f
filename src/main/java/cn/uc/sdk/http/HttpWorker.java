package cn.uc.sdk.http;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;

import cn.uc.sdk.lib.core.AppContext;
import cn.uc.sdk.lib.core.Logger;
import cn.uc.sdk.common.http.conn.client.HttpConnection;
import cn.uc.sdk.lib.core.http.codec.Codec;
import cn.uc.sdk.lib.core.http.codec.DataValidator;
import cn.uc.gamesdk.util.StringUtils;

public class HttpWorker {
    private static final String TAG = "SdkHttpWorker";
    private HttpConnection httpClient = null;

    public HttpWorker() {
        this.httpClient = new HttpConnection();
    }

    public static void postAsync(final String service, final RequestParams params, final ResponseCallback callback, final String token) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SdkResponse response = HttpWorker.postWithService(null, service, params, token);
                callback.onResponse(response);
            }
        }).start();
    }

    public static SdkResponse fromPost(String service, RequestParams params, String token) {
        RequestContent content = new RequestContent(service, token);
        content.setParams(params);
        return new HttpWorker().syncPostInternal(null, content.toString(), service);
    }

    public static SdkResponse postWithService(String url, String service, RequestParams params, String token) {
        RequestContent content = new RequestContent(service, token);
        content.setParams(params);
        return new HttpWorker().syncPostInternal(url, content.toString(), service);
    }

    public static SdkResponse postWithRetry(String url, String service, RequestParams params, boolean isShouldRetry, String token) {
        RequestContent content = new RequestContent(service, isShouldRetry, token);
        content.setParams(params);
        return new HttpWorker().syncPostInternal(url, content.toString(), service);
    }

    public static SdkResponse postWithAction(String url, String service, String action, String token) {
        RequestContent content = new RequestContent(service, token);
        content.setAction(action);
        return new HttpWorker().syncPostInternal(url, content.toString(), service);
    }

    public SdkResponse postTo(String service, RequestParams params, String token) {
        RequestContent content = new RequestContent(service, token);
        content.setParams(params);
        return syncPostInternal(null, content.toString(), service);
    }

    private synchronized SdkResponse syncPostInternal(String url, String content, String service) {
        SdkResponse result;
        Logger.trace(TAG, "syncPostInternal", "enter", "");
        if (StringUtils.isEmpty(url)) {
            url = UrlProvider.getUrl(service);
        }
        if (StringUtils.isEmpty(url)) {
            Logger.trace(TAG, "syncPostInternal", "cost", "Service:" + service + ",请求sdkserver的url为空!");
            result = SdkResponse.fromMessage(service);
        } else {
            result = parsePost(url, content, service, true);
            if (result == null) {
                result = SdkResponse.fromMessage(service);
            }
            Logger.trace(TAG, "syncPostInternal", "cost", "Service:" + service);
        }
        return result;
    }

    private SdkResponse parsePost(String url, String content, String service, boolean isRetry) {
        String baseErrorMsg = " url=" + url + ",service=" + service;
        String errorMsg = baseErrorMsg + ",errorMsg=";
        Logger.debug(TAG, "parsePost", "request:" + baseErrorMsg + ",content=" + (content.contains("\"password\":\"") ? content.replaceAll("\"password\":\".*?\"", "\"password\":\"*\"") : content));
        byte[] requestData = Codec.encode(content);
        SdkResponse resObj = null;
        try {
            byte[] responseData = this.httpClient.post(url, requestData);
            int statusCode = this.httpClient.getStatusCode2();
            if (DataValidator.isValid(responseData)) {
                String result = Codec.decode(responseData);
                Logger.debug(TAG, "parsePost", "response:" + baseErrorMsg + ",content=" + (result.contains("\"password\":\"") ? result.replaceAll("\"password\":\".*?\"", "\"password\":\"*\"") : result));
                resObj = new SdkResponse(service, result);
            } else if (statusCode == HttpConnection.ABORTED) {
                Logger.debug(TAG, "parsePost", "用户主动断开HTTP连接");
                resObj = SdkResponse.failure(SdkResponse.CODE_USER_DISCONNECT, "");
            } else {
                errorMsg = baseErrorMsg + ",responseCode=" + statusCode + ",errorMsg=";
                boolean isM9 = true;
                if (statusCode == HttpConnection.NO_NETWORK) {
                    Logger.debug(TAG, "parsePost", errorMsg + "client not network" + ",content=" + (responseData != null ? new String(responseData) : null));
                    isM9 = false;
                }
                if (isM9) {
                    String body = new String(responseData).toLowerCase();
                    if (body != null) {
                        if (body.indexOf("<html") != -1 || body.indexOf("<?xml") != -1) {
                            if (body.indexOf("wlan") != -1) {
                                Logger.debug(TAG, "parsePost", errorMsg + "response m9decode failed" + "，category = wlan， content=" + (responseData != null ? new String(responseData) : null));
                            } else if (body.indexOf("authentication is required") != -1) {
                                Logger.debug(TAG, "parsePost", errorMsg + "response m9decode failed" + "，category = Authentication is required， content=" + (responseData != null ? new String(responseData) : null));
                            } else if (isRetry) {
                                Logger.debug(TAG, "parsePost", errorMsg + "response m9decode failed" + ",content=" + (responseData != null ? new String(responseData) : null));
                                resObj = parsePost(url, content, service, false);
                            }
                        } else if (body.indexOf("auth") != -1) {
                            Logger.debug(TAG, "parsePost", errorMsg + "response m9decode failed" + "，category = auth， content=" + (responseData != null ? new String(responseData) : null));
                        } else if (isRetry) {
                            Logger.debug(TAG, "parsePost", errorMsg + "response m9decode failed" + ",content=" + (responseData != null ? new String(responseData) : null));
                            resObj = parsePost(url, content, service, false);
                        }
                    }
                }
            }
        } catch (ConnectTimeoutException e) {
            Logger.warn(TAG, "parsePost", errorMsg + e.getMessage());
        } catch (ClientProtocolException e) {
            Logger.warn(TAG, "parsePost", errorMsg + e.getMessage());
        } catch (IOException e) {
            Logger.warn(TAG, "parsePost", errorMsg + e.getMessage());
        } catch (IllegalStateException e) {
            Logger.error(TAG, "parsePost", "network", errorMsg + e.getMessage(), e, 2, AppContext.getProperty("key_mve"));
        } catch (Exception e) {
            Logger.error(TAG, "parsePost", "network", errorMsg + e.getMessage(), e, 2, AppContext.getProperty("key_mve"));
        }
        if (resObj == null) {
            resObj = SdkResponse.fromMessage(service);
        }
        if (!isRetry) {
            if (resObj.isSuccess()) {
                Logger.event("netRetrySucc", "S", "");
            } else {
                Logger.event("netRetryFail", "S", "");
            }
        }
        this.httpClient = null;
        return resObj;
    }

    public void release() {
        this.httpClient.abort();
    }
}
