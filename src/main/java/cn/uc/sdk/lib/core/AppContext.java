package cn.uc.sdk.lib.core;

import android.content.Context;

/**
 * The app Context that the HTTP parts work in, which the host hands in, and their settings.
 */
public class AppContext {
    private static Context context = null;

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }

    public static String getProperty(String key) {
        return System.getProperty(key);
    }

    public static String getConfig(String key) {
        return getProperty(key);
    }
}
