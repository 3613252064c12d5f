package com.quatavo.sdk.util;

import android.util.Log;

import com.quatavo.sdk.config.AppConfig2;

/**
 * SDK日志: 所有写法都是同一个logcat输出, 由AppConfig2.logEnabled控制.
 */
public class LogUtil {

	private static final LogUtil INSTANCE = new LogUtil();

	public static LogUtil getInstance() {
		return INSTANCE;
	}

	public static void init() {
	}

	public static void log(String tag, String msg) {
		log(tag, msg, null);
	}

	public static void log(String tag, String msg, String where) {
		if (AppConfig2.logEnabled) {
			Log.d(String.valueOf(tag), where == null ? String.valueOf(msg) : "[" + where + "] " + msg);
		}
	}

	public static void d(String tag, String msg) {
		log(tag, msg);
	}

	public static void print(String tag, String msg) {
		log(tag, msg);
	}

	public static void logDetail(String tag, String msg, String where) {
		log(tag, msg, where);
	}

	public static void logWithCaller(String tag, String msg, String where) {
		log(tag, msg, where);
	}

	// 日志位置标记: 类名
	public static String getTag(String className) {
		return className;
	}

	public static String tag(String className) {
		return className;
	}

	public static String buildTag(String className) {
		return className;
	}

	public static String classTag(String className) {
		return className;
	}

	public static String formatTag(String className) {
		return className;
	}

	public static String callerOf(String className) {
		return className;
	}

	public static String callerInfo(String className) {
		return className;
	}
}
