package cn.uc.sdk.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A service request as JSON: id, service, retry, token, and its parameters ("data") or action.
 */
public class RequestContent {
    private final JSONObject json = new JSONObject();

    public RequestContent(String service, String token) {
        this(service, true, token);
    }

    public RequestContent(String service, boolean isShouldRetry, String token) {
        put("id", System.currentTimeMillis());
        put("service", service);
        put("retry", isShouldRetry);
        put("token", token);
    }

    public void setParams(RequestParams params) {
        put("data", params);
    }

    public void setAction(String action) {
        put("action", action);
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
