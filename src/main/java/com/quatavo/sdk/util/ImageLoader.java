package com.quatavo.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.quatavo.sdk.view.CircleImageDrawable;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 加载网络图片到ImageView: 内存缓存 -> 磁盘缓存(存储目录/AnGuo/dirName) -> 网络.
 * 只有ImageView的tag仍是该url时才设置图片; round为true时显示为圆形.
 */
public class ImageLoader {

	public static LruCache<String, Bitmap> createCache(Context context) {
		int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
		return new LruCache<String, Bitmap>(maxKb) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getByteCount() / 1024;
			}
		};
	}

	public ImageLoader(Context context, LruCache<String, Bitmap> cache, ImageView view, String url, String dirName, int width,
			int height) {
		this(context, cache, view, url, dirName, width, height, false);
	}

	public ImageLoader(final Context context, final LruCache<String, Bitmap> cache, final ImageView view, final String url,
			final String dirName, final int width, final int height, final boolean round) {
		if (SdkUtils.isBlank(url)) {
			return;
		}
		Bitmap cached = cache.get(url);
		if (cached != null) {
			show(view, url, cached, round);
			return;
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				BitmapDiskCache diskCache = BitmapDiskCache.open(new File(SdkUtils.getStoragePath(context) + "/AnGuo/" + dirName), 0);
				Bitmap bitmap = diskCache != null ? diskCache.get(url) : null;
				if (bitmap == null) {
					bitmap = download(url, width, height);
					if (bitmap != null && diskCache != null) {
						diskCache.put(url, bitmap);
					}
				}
				if (bitmap != null) {
					cache.put(url, bitmap);
					final Bitmap loaded = bitmap;
					handler.post(new Runnable() {
						@Override
						public void run() {
							show(view, url, loaded, round);
						}
					});
				}
			}
		}).start();
	}

	private static void show(ImageView view, String url, Bitmap bitmap, boolean round) {
		if (url.equals(view.getTag())) {
			if (round) {
				view.setImageDrawable(new CircleImageDrawable(bitmap));
			} else {
				view.setImageBitmap(bitmap);
			}
		}
	}

	private static Bitmap download(String url, int width, int height) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			InputStream in = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			if (bitmap != null && width > 0 && height > 0) {
				bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
			}
			return bitmap;
		} catch (Exception e) {
			LogUtil.log("AGSdkLog", "图片加载失败: " + url + " " + e.getMessage());
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
