package cn.uc.sdk.lib.core;

import android.util.Log;

/**
 * Log of the cn.uc parts, and their statistics events.
 */
public class Logger {
    private static final String EVENT_TAG = "SdkEvent";

    public static void trace(String tag, String method, String category, String msg) {
        Log.v(tag, method + " " + category + ": " + msg);
    }

    public static void debug(String tag, String method, String msg) {
        Log.d(tag, method + ": " + msg);
    }

    public static void info(String tag, String method, String msg) {
        Log.i(tag, method + ": " + msg);
    }

    public static void info(String tag, String method, String category, String msg, Throwable e, int code, String mve) {
        Log.i(tag, method + " " + category + " " + code + " " + mve + ": " + msg, e);
    }

    public static void warn(String tag, String method, String msg) {
        Log.w(tag, method + ": " + msg);
    }

    public static void error(String tag, String method, String msg, Throwable e) {
        Log.e(tag, method + ": " + msg, e);
    }

    public static void error(String tag, String method, String category, String msg, Throwable e, int code, String mve) {
        Log.e(tag, method + " " + category + " " + code + " " + mve + ": " + msg, e);
    }

    public static void event(String name, String type, String value) {
        Log.i(EVENT_TAG, name + "," + type + "," + value);
    }

    public static void logError(String tag, String method, String msg) {
        error(tag, method, msg, null);
    }

    public static void logException(String tag, String method, String msg, Throwable e) {
        error(tag, method, msg, e);
    }
}
