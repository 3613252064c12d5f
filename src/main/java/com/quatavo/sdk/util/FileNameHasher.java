package com.quatavo.sdk.util;

import java.security.MessageDigest;

/**
 * 字符串的MD5(小写十六进制): 缓存文件名与请求签名.
 */
public class FileNameHasher {

	private static final FileNameHasher INSTANCE = new FileNameHasher();

	public static FileNameHasher getInstance() {
		return INSTANCE;
	}

	public String hash(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(Integer.toHexString((b >> 4) & 0x0f));
				sb.append(Integer.toHexString(b & 0x0f));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
