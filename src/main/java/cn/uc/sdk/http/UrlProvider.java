package cn.uc.sdk.http;

/**
 * Where the service requests go: one server takes them all, and the body names the service.
 */
public class UrlProvider {
    public static String serverUrl = null;

    public static String getUrl(String service) {
        return serverUrl;
    }
}
