package com.quatavo.sdk.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载图片到本地文件. path以"/"结尾时为目录, 文件名取url的MD5.
 * progress: 0 下载完成, 1 下载中, -1 下载失败.
 */
public class ImageDownloader {

	public static int progress = 0;

	private static final ImageDownloader INSTANCE = new ImageDownloader();

	public static ImageDownloader getInstance() {
		return INSTANCE;
	}

	public void download(final String url, final String path) {
		progress = 1;
		new Thread(new Runnable() {
			@Override
			public void run() {
				File file = path.endsWith("/") ? new File(path, FileNameHasher.getInstance().hash(url)) : new File(path);
				HttpURLConnection conn = null;
				try {
					file.getParentFile().mkdirs();
					conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						throw new IOException("HTTP " + conn.getResponseCode());
					}
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buffer = new byte[8192];
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
					out.close();
					in.close();
					progress = 0;
				} catch (Exception e) {
					file.delete();
					progress = -1;
					LogUtil.log("AGSdkLog", "图片下载失败: " + url + " " + e.getMessage());
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		}).start();
	}
}
