/*
 * Checks that a server id is digits only and shows a short Toast when it is not.
 */
package com.quatavo.xsdk.utils;

import android.app.Activity;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 服务器id 判断
 * 
 *
 */
public class CheckServerIdUtils {
	public static void checkServerId(Activity mActivity, String serverId){
		// 创建Pattern
		Pattern pattern = Pattern.compile("[0-9]+");
		// 用Pattern匹配serverId
		Matcher isNum = pattern.matcher(serverId);
		// matches() needs the whole string to be digits, so "12a" and "" fail; nothing is
		// returned, so the Toast is the only effect.
		if (!isNum.matches()) {
			Toast.makeText(mActivity, "服务器Id格式错误，必须为纯整数!", Toast.LENGTH_SHORT)
					.show();
			return;
		}
	}
}
