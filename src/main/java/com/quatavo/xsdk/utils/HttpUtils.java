/*
 * Builds SDK server endpoint URLs from a fixed base and performs blocking HTTP GET and
 * form-encoded POST requests with Apache HttpClient, returning the response body as text. Each
 * request creates its own DefaultHttpClient, returns the body only on status 200, returns null
 * otherwise or when the URL is empty, and shuts the client's connection manager down afterwards.
 * Logging of URLs, parameters and responses happens only when AppConfig.DEBUG is set.
 */
package com.quatavo.xsdk.utils;

import android.text.TextUtils;

import com.quatavo.xsdk.config.AppConfig;

import java.net.URLDecoder;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpUtils {
	private final static String TAG = HttpUtils.class.getSimpleName();

	private static final String pay_verify_url = "payment/createorderid/";
	private static final String login_verify_url = "login/checkchannel/";

	public static String getBaseUrl() {
		return "http://android.x.sdkhost.example/";
	}

	public static String getLoginVerify() {
		// The concatenation relies on the base ending in "/" and the relative path having no
		// leading slash.
		return getBaseUrl() + login_verify_url;
	}

	public static String getPayVerify() {
		return getBaseUrl() + pay_verify_url;
	}

	public static String post(String url, List<NameValuePair> params) throws Exception {
		String resultString = null;

		if (TextUtils.isEmpty(url)) {
			if (AppConfig.DEBUG) {
				MyLog.e(TAG, "请求服务器数据（post）,url为null！", MyLog.getLine());
			}
		} else {
			if (AppConfig.DEBUG) {
				MyLog.d(TAG, "qhlog: post url>> " + url, MyLog.getLine());
			}
			printParams(params);
			HttpPost httpRequest = new HttpPost(url);
			// A null or empty list sends a POST with no body.
			if (params != null && params.size() > 0) {
				httpRequest.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			}
			HttpClient httpClient = new DefaultHttpClient();

			// This call blocks, and any I/O or protocol exception propagates to the caller through
			// the throws clause.
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			// Only exactly 200 counts as success, so another 2xx status such as 204 also yields
			// null.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				resultString = EntityUtils.toString(httpResponse.getEntity());
				if (AppConfig.DEBUG) {
					// URL-decoding touches only the logged copy; the returned string stays as
					// received.
					MyLog.d(TAG, "qhlog: >> 服务器返回信息：" + URLDecoder.decode(resultString, "UTF-8"), MyLog.getLine());
				}
			} else {
				if (AppConfig.DEBUG) {
					MyLog.e(TAG, "qhlog: >> 服务器返回异常！status code = " + httpResponse.getStatusLine().getStatusCode(),
							MyLog.getLine());
				}
			}
			// Each call builds a fresh client, so no connections are reused between requests.
			httpClient.getConnectionManager().shutdown();
		}
		return resultString;
	}

	private static void printParams(List<NameValuePair> params) {
		if (!AppConfig.DEBUG || params == null) {
			return;
		}

		StringBuffer strParams = new StringBuffer();
		for (int i = 0; i < params.size(); i++) {
			// Each pair is joined with "&", leaving a trailing "&"; values are shown unencoded.
			strParams.append(params.get(i).toString() + "&");
		}
		if (AppConfig.DEBUG) {
			MyLog.d(TAG, "qhlog: post params list>>" + strParams.toString(), MyLog.getLine());
		}
	}

	public static String get(String url) throws Exception {
		String resultString = null;
		if (TextUtils.isEmpty(url)) {
			if (AppConfig.DEBUG) {
				MyLog.e(TAG, "请求服务器数据（get）,url为null！", MyLog.getLine());
			}
		} else {
			HttpGet httpRequest = new HttpGet(url);
			if (AppConfig.DEBUG) {
				MyLog.d(TAG, "请求服务器数据（get）：url = " + url, MyLog.getLine());
			}
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				// EntityUtils uses the charset the response declares, falling back to ISO-8859-1
				// when none is given.
				resultString = EntityUtils.toString(httpResponse.getEntity());
				if (AppConfig.DEBUG) {
					MyLog.d(TAG, "服务器返回信息：" + resultString, MyLog.getLine());
				}
			} else {
				if (AppConfig.DEBUG) {
					MyLog.e(TAG, "qhlog: >> 服务器返回异常！status code = " + httpResponse.getStatusLine().getStatusCode(),
							MyLog.getLine());
				}
			}
			httpClient.getConnectionManager().shutdown();

		}
		return resultString;
	}
}
