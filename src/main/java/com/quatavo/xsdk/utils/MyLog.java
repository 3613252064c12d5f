package com.quatavo.xsdk.utils;

import android.util.Log;

import com.quatavo.xsdk.config.AppConfig;

/**
 * 日志, 只在DEBUG模式打印, 带调用处的文件名与行号
 * 
 */
public class MyLog {

	public static void d(String tag, String msg, String line) {
		if (AppConfig.DEBUG) {
			Log.d(tag, line + " " + msg);
		}
	}

	public static void e(String tag, String msg, String line) {
		if (AppConfig.DEBUG) {
			Log.e(tag, line + " " + msg);
		}
	}

	/**
	 * 调用处的 文件名:行号
	 */
	public static String getLine() {
		StackTraceElement caller = new Throwable().getStackTrace()[1];
		return caller.getFileName() + ":" + caller.getLineNumber();
	}
}
