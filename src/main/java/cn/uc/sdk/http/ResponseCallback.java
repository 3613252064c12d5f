package cn.uc.sdk.http;

public interface ResponseCallback {
    void onResponse(SdkResponse response);
}
