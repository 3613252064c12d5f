package com.quatavo.sdk.util;

import java.security.SecureRandom;

/**
 * 随机字符串(ASCII字母与数字), 用作8位的DES签名秘钥.
 */
public class RandomStrings {

	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom RANDOM = new SecureRandom();

	public static String randomString(int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
		}
		return sb.toString();
	}

	public static String generate(int length) {
		return randomString(length);
	}
}
