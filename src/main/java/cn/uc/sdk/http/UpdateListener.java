package cn.uc.sdk.http;

public interface UpdateListener {
    void onUpdateFreq(int updateFreq);
}
