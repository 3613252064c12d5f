package cn.uc.sdk.common.http.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import org.apache.http.HttpHost;

import cn.uc.sdk.lib.core.AppContext;

/**
 * Network state and the system's HTTP proxy.
 */
public class NetUtils {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(AppContext.getContext());
    }

    public static String getProxyHost(Context context) {
        return Proxy.getDefaultHost();
    }

    public static int getProxyPort(Context context) {
        return Proxy.getDefaultPort();
    }

    public static boolean isUseProxy(Context context) {
        return getProxyHost(context) != null;
    }

    public static HttpHost createProxyHost(Context context) {
        return isUseProxy(context) ? new HttpHost(getProxyHost(context), getProxyPort(context)) : null;
    }
}
