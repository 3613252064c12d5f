/*
 * Sends HTTP GET, HEAD and POST requests for an Android app through Apache HttpClient or
 * HttpURLConnection, applying timeouts, proxy, user agent, gzip decoding and WebView cookies. Each
 * request method records its outcome in statusCode, using a real HTTP status or one of the
 * negative constants, and copies real statuses into lastStatusCode. The POST paths publish their
 * live connection or client in fields so that abort, called from another thread, can close them
 * and make the pending call end as ABORTED. GET bodies are passed to ResponseParser, and a
 * non-empty result is fetched as the next URL. getBodyWithRedirect follows 3xx responses itself,
 * with nesting capped through followRedirect.
 */
package cn.uc.sdk.common.http.conn.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;

import cn.uc.sdk.lib.core.AppContext;
import cn.uc.sdk.lib.core.Logger;
import cn.uc.sdk.common.http.net.NetUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Per-request state lives in instance fields (statusCode, aborted, connection, httpClient,
 * redirects), so status reads and abort only refer to the right request when one instance runs one
 * request at a time.
 */
public class HttpConnection {
	/**
	 * Negative codes stored in statusCode in place of an HTTP status, so they can never be
	 * confused with a real 1xx to 5xx code.
	 */
	public static final int NO_NETWORK = -1;

	public static final int NO_RESPONSE = -2;

	public static final int ERROR_OTHER = -3;

	public static final int ABORTED = -4;

	protected static final String HEADER_ACCEPT_ENCODING = "Accept-Encoding";

	protected static final String HEADER_CONTENT_TYPE = "content-type";

	protected static final String ENCODING_GZIP = "gzip";

	protected static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";

	/**
	 * Timeouts in milliseconds, used for both connect and read; behind a proxy the limit doubles
	 * from 20 s to 40 s.
	 */
	private static final int TIMEOUT_NORMAL = 20000;

	private static final int TIMEOUT_PROXY = 40000;

	private static final String CHARSET_UTF8 = "UTF-8";

	private static final String HEADER_LOCATION = "location";

	/**
	 * Limits how deeply followRedirect nests getBodyWithRedirect calls.
	 */
	private static final int MAX_REDIRECTS = 10;

	private static final String LOG_TAG = "HttpConnection";

	/**
	 * Outcome of the most recent request on this instance: an HTTP status or one of the negative
	 * constants above.
	 */
	protected int statusCode;

	/**
	 * Current nesting depth of followRedirect; it is raised before each nested request and lowered
	 * after it, so it is back to zero once the outermost call returns.
	 */
	private int redirects;

	/**
	 * An empty string means no User-Agent parameter is set and the library default is used.
	 */
	protected String userAgent = "";

	/**
	 * Proxy resolved once at construction and applied to GET, HEAD and redirect requests.
	 */
	protected HttpHost proxyHost = null;

	protected Context context = null;

	/**
	 * Value of the last Location header seen; no method here clears it, so hasRedirect reports
	 * whether any redirect was seen on this instance.
	 */
	private String redirectUrl = null;

	/**
	 * Updated only when a response actually arrived, so unlike statusCode it never holds
	 * NO_RESPONSE or ABORTED; it starts as NO_NETWORK.
	 */
	private int lastStatusCode = NO_NETWORK;

	/**
	 * Set only by postByUrlConnection so that abort can disconnect it while the request is in
	 * flight.
	 */
	private HttpURLConnection connection = null;

	/**
	 * Set only by postByHttpClient so that abort can shut down its connection manager mid-request.
	 */
	private HttpClient httpClient = null;

	/**
	 * Set by abort and checked at fixed points in the POST paths; their finally blocks reset it to
	 * false.
	 */
	private boolean aborted = false;

	public HttpConnection() {
		context = AppContext.getContext();
		proxyHost = NetUtils.createProxyHost(context);
	}

	/**
	 * Calls this() first so that context and proxyHost are resolved before the user agent is
	 * stored.
	 */
	public HttpConnection(String ua) {
		this();
		this.userAgent = ua;
	}

	public static int getTimeout(Context context) {
		return NetUtils.isUseProxy(context) ? TIMEOUT_PROXY : TIMEOUT_NORMAL;
	}
	
	/**
	 * Builds a new client on each call with its own thread-safe connection manager for http on 80
	 * and https on 443; callers must shut that manager down when done. ua must not be null, and an
	 * empty ua leaves the default agent.
	 */
	@SuppressWarnings({ "deprecation", "static-access", "rawtypes", "unchecked" })
	protected static DefaultHttpClient createHttpClient(Context context, String ua) {
		final SchemeRegistry supportedSchemes = new SchemeRegistry();
		final SocketFactory sf = PlainSocketFactory.getSocketFactory();
		final Scheme s = new Scheme("http", sf, 80);

		supportedSchemes.register(s);
		supportedSchemes.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		HttpParams params = new BasicHttpParams();
		ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, supportedSchemes);
		if (ua.length() > 0) {
			params.setParameter(CoreProtocolPNames.USER_AGENT, ua);
		}
		HttpConnectionParams.setConnectionTimeout(params, HttpConnection.getTimeout(context));
		HttpConnectionParams.setSoTimeout(params, HttpConnection.getTimeout(context));

		DefaultHttpClient dhc = new DefaultHttpClient(ccm, params);
		// Runs after the client exists because it writes the proxy into the client's own params.
		HttpConnection.applyProxy(dhc, context);
		dhc.addRequestInterceptor(new HttpRequestInterceptor() {
			@Override
			public void process(HttpRequest request, HttpContext context) throws HttpException, IOException {
				// Adds gzip only when the caller set no Accept-Encoding, so an explicit header on
				// a request is left as it is.
				if (!request.containsHeader(HEADER_ACCEPT_ENCODING)) {
					request.addHeader(HEADER_ACCEPT_ENCODING, ENCODING_GZIP);
				}
			}
		});

		dhc.addResponseInterceptor(new HttpResponseInterceptor() {
			@Override
			public void process(final HttpResponse response, final HttpContext context) throws HttpException,
					IOException {
				HttpEntity entity = response.getEntity();
				if (entity == null) {
					return;
				}
				// Replaces the entity with a GzipEntity when any Content-Encoding element is gzip,
				// case-insensitive; for example "Content-Encoding: GZIP" matches, so callers then
				// read decompressed bytes.
				Header ceheader = entity.getContentEncoding();
				if (ceheader != null) {
					HeaderElement[] codecs = ceheader.getElements();
					for (int i = 0; i < codecs.length; i++) {
						if (codecs[i].getName().equalsIgnoreCase(ENCODING_GZIP)) {
							response.setEntity(new GzipEntity(response.getEntity()));
							return;
						}
					}
				}
			}
		});
		return dhc;
	}

	/**
	 * Sets DEFAULT_PROXY only when NetUtils reports a proxy and supplies a host; otherwise the
	 * client connects directly.
	 */
	private static void applyProxy(DefaultHttpClient dhc, Context context) {
		if (NetUtils.isUseProxy(context)) {
			String proxyHost = NetUtils.getProxyHost(context);
			if (proxyHost != null) {
				HttpHost proxy = new HttpHost(proxyHost, NetUtils.getProxyPort(context));
				HttpParams params = dhc.getParams();
				params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			}
		}
	}

	/**
	 * Copies the stream to memory in 1024-byte chunks until read returns -1; the stream is not
	 * closed here.
	 */
	private static byte[] readStream(InputStream inputStream) throws IOException {
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
			os.write(buffer, 0, len);
		}
		return os.toByteArray();
	}

	/**
	 * Returns the full response body whatever its status, or null on no network or abort. The
	 * finally block decides the final status: the response's status, or NO_RESPONSE when none
	 * arrived, with ABORTED overriding both when the flag is set. Exceptions other than those
	 * caused by abort are rethrown.
	 */
	private byte[] postByHttpClient(String url, byte[] data) throws ClientProtocolException, IOException {
		byte[] bodybuf = null;
		if (!NetUtils.isNetworkAvailable(context)) {
			statusCode = NO_NETWORK;
			return bodybuf;
		}

		HttpResponse response = null;
		try {
			// Stored in the field before execute so that abort can shut down this manager and
			// unblock the call.
			httpClient = createHttpClient(context, userAgent);
			HttpPost request = new HttpPost(url);
			request.setHeader(HEADER_CONTENT_TYPE, CONTENT_TYPE_FORM);
			request.setEntity(new ByteArrayEntity(data));

			// Catches an abort that arrived while the request was being built; the finally block
			// then turns the status into ABORTED.
			if (aborted) {
				return bodybuf;
			}

			response = httpClient.execute(request);
			bodybuf = EntityUtils.toByteArray(response.getEntity());
			httpClient.getConnectionManager().shutdown();
		} catch (ClientProtocolException e) {
			if (!aborted) {
				throw e;
			}
			Logger.info(LOG_TAG, "getBodyStrByPostHttpClient", "主动断开HTTP连接");
			statusCode = ABORTED;
		} catch (IOException e) {
			if (!aborted) {
				throw e;
			}
			Logger.info(LOG_TAG, "getBodyStrByPostHttpClient", "主动断开HTTP连接");
			statusCode = ABORTED;
		} finally {
			if (response != null) {
				statusCode = response.getStatusLine().getStatusCode();
				lastStatusCode = statusCode;
			} else {
				statusCode = NO_RESPONSE;
			}
			if (aborted) {
				statusCode = ABORTED;
				bodybuf = null;
			}
			// Clears the flag so the next request on this instance does not start out aborted.
			aborted = false;
			connection = null;
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
			httpClient = null;
		}
		return bodybuf;
	}

	/**
	 * 获取cookie方法
	 */
	private String getCookie(String strURL) {
		// Reads from the process-wide WebView CookieManager, so it sees cookies stored by
		// syncCookies as well as by WebViews; it yields null when the URL has no cookies.
		return CookieManager.getInstance().getCookie(strURL);
	}

	/**
	 * Sends the body as a form POST over HttpURLConnection and returns the response bytes, or null
	 * on no network or abort. The keep-alive and proxy settings are JVM system properties, so they
	 * affect every HttpURLConnection in the process, not only this one.
	 */
	private byte[] postByUrlConnection(String url, byte[] data) throws ClientProtocolException, IOException {
		byte[] bodybuf = null;
		if (!NetUtils.isNetworkAvailable(context)) {
			statusCode = NO_NETWORK;
			return bodybuf;
		}
		try {
			URL u = new URL(url);
			connection = (HttpURLConnection) u.openConnection();

			this.connection.setConnectTimeout(getTimeout(context));
			this.connection.setReadTimeout(getTimeout(context));
			this.connection.setDoOutput(true);
			this.connection.setDoInput(true);

			this.connection.setRequestMethod("POST");
			this.connection.setUseCaches(false);
			this.connection.setInstanceFollowRedirects(true);
			this.connection.setRequestProperty("Content-Type", CONTENT_TYPE_FORM);
			System.setProperty("http.keepAlive", "false");
			if (NetUtils.isUseProxy(this.context)) {
				String proxyHost = NetUtils.getProxyHost(this.context);
				if (proxyHost != null) {
					System.setProperty("http.proxyHost", proxyHost);
					System.setProperty("http.proxyPort", String.valueOf(NetUtils.getProxyPort(this.context)));
				} else {
					System.clearProperty("http.proxyHost");
					System.clearProperty("http.proxyPort");
				}
			} else {
				System.clearProperty("http.proxyHost");
				System.clearProperty("http.proxyPort");
			}

			connection.connect();
			// Checked after connect so an abort that came in while connecting skips writing the
			// body.
			if (aborted) {
				return bodybuf;
			}
			DataOutputStream out = new DataOutputStream(connection.getOutputStream());
			out.write(data);
			out.flush();
			// Reads the status before the body; for a 4xx or 5xx status getInputStream throws
			// IOException, which is rethrown with statusCode and lastStatusCode already holding
			// that status.
			statusCode = connection.getResponseCode();
			lastStatusCode = statusCode;
			out.close();
			bodybuf = readStream(connection.getInputStream());
			connection.disconnect();

		} catch (ClientProtocolException e) {
			if (aborted) {
				Logger.info(LOG_TAG, "getBodyStrByPostHttpUrlConnection", "主动断开HTTP连接");
				statusCode = ABORTED;
				return bodybuf;
			}
			throw e;

		} catch (IOException e) {
			if (aborted) {
				Logger.info(LOG_TAG, "getBodyStrByPostHttpUrlConnection", "主动断开HTTP连接");
				statusCode = ABORTED;
				return bodybuf;
			}
			throw e;
		} finally {
			// Status is overwritten here only on abort; otherwise it keeps what getResponseCode
			// stored, or the earlier request's value if the call failed before that point.
			if (aborted) {
				statusCode = ABORTED;
				bodybuf = null;
			}
			aborted = false;
			if (connection != null) {
				connection.disconnect();
			}
			connection = null;
			httpClient = null;
		}
		return bodybuf;
	}

	/**
	 * 功能：获取状态码
	 */
	public int getStatusCode2() {
		return statusCode;
	}

	/**
	 * 功能：获取get的body的内容，若解析出跳转地址则继续请求该地址
	 */
	@SuppressLint("DefaultLocale")
	public String getBodyByGet(String urlAddr, HashMap<String, String> reqHeaders) {
		// Builds the query URL, sends a GET carrying WebView cookies, reads the body, copies the
		// client's cookies back to WebView, then asks ResponseParser for a follow-up URL. If one
		// is returned, its body is fetched recursively with no parameters and returned in place of
		// this one; otherwise the raw body is returned. Errors are logged, never thrown, and the
		// part of the body read so far is returned.
		StringBuilder buffer = new StringBuilder();

		String bodyBuf = "";
		HttpResponse response = null;
		String strLog = "";
		BufferedReader in = null;
		HttpClient selfHttpClient = null;

		if (!NetUtils.isNetworkAvailable(context)) {
			statusCode = NO_NETWORK;
			return bodyBuf;
		}

		String url = buildUrl(urlAddr, reqHeaders);
		// 打印详细log
		Logger.info(LOG_TAG, "getBodyStrByGet", url);

		strLog = "Http Request Get UrlAddr:" + url + "\n";
		try {
			selfHttpClient = createHttpClient(context, userAgent);
			HttpParams hparams = selfHttpClient.getParams();

			// Overrides any proxy that createHttpClient set from NetUtils with the one resolved at
			// construction.
			if (proxyHost != null) {
				hparams.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHost);
				Logger.info(LOG_TAG, "getBodyStrByGet", proxyHost.getHostName() + "," + proxyHost.getPort());
			} else {
				Logger.info(LOG_TAG, "getBodyStrByGet", "proxy is null");
			}

			if (userAgent.length() > 0) {
				hparams.setParameter(CoreProtocolPNames.USER_AGENT, userAgent);
				Logger.info(LOG_TAG, "getBodyStrByGet", "User-agent :" + userAgent);
			} else {
				Logger.info(LOG_TAG, "getBodyStrByGet", "User-agent null");
			}

			HttpGet httpGet = new HttpGet(url);
			httpGet.addHeader("Accept", "*/*");
			httpGet.setHeader(HEADER_ACCEPT_ENCODING, CONTENT_TYPE_FORM);
			String sCookie = getCookie(url);
			if ((sCookie != null) && (sCookie.length() > 0)) {
				httpGet.setHeader("Cookie", sCookie);
			}
			response = selfHttpClient.execute(httpGet);
			// 获取response中的内容
			HttpEntity entity = response.getEntity();
			in = new BufferedReader(new InputStreamReader(entity.getContent()), 1024);
			String line = "";
			while ((line = in.readLine()) != null) {
				buffer.append(line);
				// Line endings are normalised to CRLF with one after the last line too, so "a\nb"
				// becomes "a\r\nb\r\n".
				buffer.append("\r\n");
			}

			// The cast holds because createHttpClient always returns a DefaultHttpClient.
			syncCookies(url, (DefaultHttpClient) selfHttpClient);
			bodyBuf = ResponseParser.parse(buffer.toString(), response, url);
		} catch (ClientProtocolException e) {
			Logger.info(LOG_TAG, "getBodyStrByGet", "network", strLog + e.toString().split("\n|\r")[0], null, 2, AppContext.getConfig("key_mve"));
		} catch (IOException e) {
			// Dropping the response makes the finally block record NO_RESPONSE even if headers had
			// already arrived before the read failed.
			response = null;
			Logger.info(LOG_TAG, "getBodyStrByGet", "network", strLog + e.toString().split("\n|\r")[0], null, 2, AppContext.getConfig("key_mve"));
		} catch (IllegalStateException e) {
			Logger.info(LOG_TAG, "getBodyStrByGet", "network", strLog + e.toString().split("\n|\r")[0], null, 2, AppContext.getConfig("key_mve"));
		} catch (Exception e) {
			Logger.info(LOG_TAG, "getBodyStrByGet", "network", strLog + e.toString().split("\n|\r")[0], null, 2, AppContext.getConfig("key_mve"));
		} finally {
			if (response != null) {
				statusCode = response.getStatusLine().getStatusCode();
				lastStatusCode = statusCode;
			} else {
				statusCode = NO_RESPONSE;
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// 释放连接
			if (selfHttpClient != null) {
				selfHttpClient.getConnectionManager().shutdown();
			}
		}
		Logger.info(LOG_TAG, "getBodyStrByGet", buffer.toString());

		if (bodyBuf != null && bodyBuf.length() > 0) {
			// The nested call overwrites statusCode, so the caller sees the status of the last URL
			// fetched.
			return getBodyByGet(bodyBuf, new HashMap<String, String>());
		} else {
			return buffer.toString();
		}
	}

	/**
	 * Returns the HEAD response for its status line and headers, or null on no network or failure,
	 * with the status recorded as for the other methods. The client is shut down before returning,
	 * so only the already-parsed headers of the result are usable.
	 */
	public HttpResponse getHeadResponse(String urlAddr) {
		HttpResponse response = null;

		if (!NetUtils.isNetworkAvailable(context)) {
			statusCode = NO_NETWORK; // 网络不可用
			return response;
		}

		// 格式化
		if (urlAddr != null) {
			// https URLs get an explicit :443 so HttpClient sees the port in the request URL.
			urlAddr = normalizeUrl(urlAddr);
		}
		StringBuilder buffer = new StringBuilder();
		// 打印详细log
		Logger.info(LOG_TAG, "getResponseByHead", urlAddr);
		HttpClient selfHttpClient = null;
		try {
			selfHttpClient = createHttpClient(context, userAgent);
			HttpParams hparams = selfHttpClient.getParams();

			if (proxyHost != null) {
				hparams.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHost);
				Logger.info(LOG_TAG, "getResponseByHead", proxyHost.getHostName() + "," + proxyHost.getPort());
			} else {
				Logger.info(LOG_TAG, "getResponseByHead", "proxy is null");
			}

			if (userAgent.length() > 0) {
				hparams.setParameter(CoreProtocolPNames.USER_AGENT, userAgent);
				Logger.info(LOG_TAG, "getResponseByHead", "User-agent :" + userAgent);
			} else {
				Logger.info(LOG_TAG, "getResponseByHead", "User-agent null");
			}
			final HttpHead httpHead = new HttpHead(urlAddr);
			httpHead.setHeader(HEADER_ACCEPT_ENCODING, CONTENT_TYPE_FORM);
			response = selfHttpClient.execute(httpHead);

			selfHttpClient.getConnectionManager().shutdown();
		} catch (ClientProtocolException e) {
			Logger.info(LOG_TAG, "getResponseByHead", "network", e.toString().split("\n|\r")[0], null, 2, AppContext.getConfig("key_mve"));
		} catch (IOException e) {
			Logger.info(LOG_TAG, "getResponseByHead", "network", e.toString().split("\n|\r")[0], null, 2, AppContext.getConfig("key_mve"));
		} catch (IllegalStateException e) {
			Logger.info(LOG_TAG, "getResponseByHead", "network", e.toString().split("\n|\r")[0], null, 2, AppContext.getConfig("key_mve"));
		} catch (Exception e) {
			Logger.info(LOG_TAG, "getResponseByHead", "network", e.toString().split("\n|\r")[0], null, 2, AppContext.getConfig("key_mve"));
		} finally {
			if (response != null) {
				statusCode = response.getStatusLine().getStatusCode();
				lastStatusCode = statusCode;
			} else {
				statusCode = NO_RESPONSE;
			}
			if (selfHttpClient != null) {
				selfHttpClient.getConnectionManager().shutdown();
			}
		}
		Logger.info(LOG_TAG, "getResponseByHead", buffer.toString());

		return response;
	}

	// 同步cookie
	public void syncCookies(String url, DefaultHttpClient httpClient) {
		// createInstance must run before CookieSyncManager.getInstance is used, since getInstance
		// throws IllegalStateException otherwise.
		CookieSyncManager.createInstance(AppContext.getContext());
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		CookieStore cookieStore = httpClient.getCookieStore();
		List<Cookie> cookies = cookieStore.getCookies();
		String strCookie = "";
		// Writes each cookie as a Set-Cookie style string, for example name sid, value 1, domain
		// example.com, path / becomes "sid=1; Domain=example.com; Path=/", then purges expired
		// cookies and syncs after each one.
		for (Cookie cookie : cookies) {
			strCookie = cookie.getName() + "=" + cookie.getValue();
			if (cookie.getDomain() != null) {
				strCookie += "; Domain=" + cookie.getDomain();
			}
			if (cookie.getPath() != null) {
				strCookie += "; Path=" + cookie.getPath();
			}
			if (cookie.getExpiryDate() != null) {
				strCookie += "; Expires=" + cookie.getExpiryDate().toGMTString();
			}
			strCookie = strCookie + ";";
			if (strCookie.length() > 0) { // 剔除最后一个分号
				strCookie = strCookie.substring(0, strCookie.length() - 1);
			}
			cookieManager.setCookie(url, strCookie);
			cookieManager.removeExpiredCookie();
			CookieSyncManager.getInstance().sync();
		}
	}

	/**
	 * Picks the transport by API level: 9 and above always use HttpURLConnection. Below 9, a proxy
	 * or API 7 or lower uses HttpClient, which leaves API 8 without a proxy on HttpURLConnection.
	 * Returns null on no network or abort, and otherwise propagates the transport's exceptions.
	 */
	@SuppressLint("NewApi")
	public byte[] post(String uri, byte[] postParams) throws ClientProtocolException, IOException {
		if (Integer.parseInt(Build.VERSION.SDK) >= android.os.Build.VERSION_CODES.GINGERBREAD) { // 2.3
			return postByUrlConnection(uri, postParams);
		} else if (NetUtils.isUseProxy(context)) {
			return postByHttpClient(uri, postParams);
		} else if (Integer.parseInt(Build.VERSION.SDK) <= android.os.Build.VERSION_CODES.ECLAIR_MR1) {
			return postByHttpClient(uri, postParams);
		} else {
			return postByUrlConnection(uri, postParams);
		}
	}

	public int getLastStatusCode() {
		return lastStatusCode;
	}

	public String normalizeUrl(String url) {
		if (URLUtil.isHttpsUrl(url)) {
			try {
				URL u = new URL(url);
				int port = u.getPort();
				if (port == -1) {
					url = u.getProtocol() + "://" + u.getHost() + ":443" + u.getPath();
					if (u.getQuery() != null) {
						url += "?" + u.getQuery();
					}
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}

		return url;
	}

	/**
	 * 带重定向的完整函数调用入口：Body
	 */
	public String getBodyWithRedirect(String urlAddr, HashMap<String, String> reqHeaders) {
		// 建立请求
		HttpClient httpClient = null;
		// Sends a GET with automatic redirects turned off, then acts on the status. For 301, 302,
		// 303 or 307 it fetches the Location URL through followRedirect. Otherwise a non-empty
		// ResponseParser result is followed the same way, or else the raw body is returned. Errors
		// are logged rather than thrown.
		HttpResponse response = null;
		String bodybuf = "";
		BufferedReader in = null;
		String strLog = "";

		if (!NetUtils.isNetworkAvailable(context)) {
			statusCode = NO_NETWORK;
			return bodybuf;
		}

		StringBuilder buffer = new StringBuilder();

		urlAddr = buildUrl(urlAddr, reqHeaders);
		// 打印详细log
		Logger.info(LOG_TAG, "getBodyStrWithRedirect", urlAddr);

		strLog = "Http Request Get UrlAddr:" + urlAddr + "\n";
		try {
			httpClient = createHttpClient(context, userAgent);
			HttpParams hparams = httpClient.getParams();
			// 设置http不作302重定向
			HttpClientParams.setRedirecting(hparams, false);

			if (proxyHost != null) {
				hparams.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHost);
				Logger.info(LOG_TAG, "getBodyStrWithRedirect", proxyHost.getHostName() + "," + proxyHost.getPort());
			} else {
				Logger.info(LOG_TAG, "getBodyStrWithRedirect", "proxy is null");
			}

			if (userAgent.length() > 0) {
				hparams.setParameter(CoreProtocolPNames.USER_AGENT, userAgent);
				Logger.info(LOG_TAG, "getBodyStrWithRedirect", "User-agent :" + userAgent);
			} else {
				Logger.info(LOG_TAG, "getBodyStrWithRedirect", "User-agent null");
			}
			HttpGet httpGet = new HttpGet(urlAddr);
			httpGet.addHeader("Accept", "*/*");
			httpGet.setHeader(HEADER_ACCEPT_ENCODING, CONTENT_TYPE_FORM);

			response = httpClient.execute(httpGet);
			String statusLine = response.getStatusLine().toString();
			Logger.info(LOG_TAG, "getBodyStrWithRedirect", "getStatusLine = " + statusLine);

			// 获取response中的内容
			HttpEntity entity = response.getEntity();
			in = new BufferedReader(new InputStreamReader(entity.getContent()), 1024);
			String line = "";
			while ((line = in.readLine()) != null) {
				buffer.append(line);
				buffer.append("\r\n");
			}

			bodybuf = ResponseParser.parse(buffer.toString(), response, urlAddr);

		} catch (ClientProtocolException e) {
			Logger.info(LOG_TAG, "getBodyStrWithRedirect", "network", strLog + e.toString().split("\n|\r")[0], null, 2, AppContext.getConfig("key_mve"));
		} catch (IOException e) {
			// Cleared so the status becomes NO_RESPONSE and the switch below takes the default
			// branch.
			response = null;
			Logger.info(LOG_TAG, "getBodyStrWithRedirect", "io", strLog + e.toString().split("\n|\r")[0], null, 63, AppContext.getConfig("key_mve"));
		} catch (IllegalStateException e) {
			Logger.info(LOG_TAG, "getBodyStrWithRedirect", "network", strLog + e.toString().split("\n|\r")[0], null, 2, AppContext.getConfig("key_mve"));
		} catch (Exception e) {
			Logger.info(LOG_TAG, "getBodyStrWithRedirect", "network", strLog + e.toString().split("\n|\r")[0], null, 2, AppContext.getConfig("key_mve"));
		} finally {
			if (response != null) {
				statusCode = response.getStatusLine().getStatusCode();
				lastStatusCode = statusCode;
			} else {
				statusCode = NO_RESPONSE;
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		Logger.info(LOG_TAG, "getBodyStrWithRedirect", buffer.toString());

		// A redirect case can only match when a response arrived, since statusCode is otherwise
		// negative, so response is non-null inside it.
		switch (statusCode) {
			case HttpStatus.SC_MOVED_PERMANENTLY:
			case HttpStatus.SC_MOVED_TEMPORARILY:
			case HttpStatus.SC_SEE_OTHER:
			case HttpStatus.SC_TEMPORARY_REDIRECT:

				// 此处重定向处理
				Header[] headers = response.getHeaders(HEADER_LOCATION);
				// When there are several Location headers, the last one wins.
				for (Header h : headers) {
					redirectUrl = h.getValue();
					Logger.info(LOG_TAG, "getBodyStrWithRedirect", "redirectUrl = " + redirectUrl);
				}
				if (httpClient != null) {
					httpClient.getConnectionManager().shutdown();
				}

				// The redirect response's own body is passed along, to be returned if the depth
				// cap stops further following.
				return followRedirect(redirectUrl, buffer.toString());
			default:
				if (httpClient != null) {
					httpClient.getConnectionManager().shutdown();
				}

				return bodybuf != null && bodybuf.length() > 0 ? followRedirect(bodybuf, buffer.toString()) : buffer.toString();
		}
	}

	/**
	 * 跟随一次重定向；已连续重定向 MAX_REDIRECTS 次时不再跟随，返回当前内容
	 */
	private String followRedirect(String redirectUrl, String body) {
		// With a cap of 10, the outermost request plus ten nested ones are made; if the eleventh
		// request also redirects, its own body is returned.
		if (redirects >= MAX_REDIRECTS) {
			return body;
		}
		redirects++;
		body = getBodyWithRedirect(redirectUrl, new HashMap<String, String>());
		redirects--;
		return body;
	}

	public String buildUrl(String urlAddr, HashMap<String, String> reqHeaders) {
		String ret = normalizeUrl(urlAddr);
		// 获取请求的参数列表
		StringBuilder url = new StringBuilder("");
		String value = "";
		String encodedUrl = "";

		if (reqHeaders != null && reqHeaders.size() > 0) {
			Iterator<Entry<String, String>> it = reqHeaders.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> entry = it.next();
				try {
					url.append(entry.getKey()).append("=");
					value = entry.getValue();
					if (entry.getValue() == null) {
						value = "";
					}
					url.append(URLEncoder.encode(value, CHARSET_UTF8)).append("&");
				} catch (UnsupportedEncodingException e) {
					Logger.error(LOG_TAG, "encodeUrlWithParams", "", e);
				} catch (Exception e) {
					Logger.error(LOG_TAG, "encodeUrlWithParams", "", e);
				}
			}

			encodedUrl = url.toString();

			// substring drops the trailing '&' left after the last pair.
			ret += (ret.indexOf('?') < 0 ? "?" : "&") + (encodedUrl.length() > 0 ? encodedUrl.substring(0, url.length() - 1) : encodedUrl);
		}
		return ret;
	}

	public boolean hasRedirect() {
		return redirectUrl != null;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	/**
	 * Queries ConnectivityManager directly and returns false when there is no active network or it
	 * is not in the CONNECTED state.
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

		return networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED;
	}

	protected DefaultHttpClient createClient() {

		return createHttpClient(context, userAgent);
	}

	// Gzip Decompress
	public static class GzipEntity extends HttpEntityWrapper {

		/**
		 * Decompresses a gzip entity on read.
		 */
		public GzipEntity(HttpEntity entity) {
			super(entity);
		}

		/**
		 * Each call wraps the underlying content in a new GZIPInputStream, so callers receive
		 * decompressed bytes.
		 */
		@Override
		public InputStream getContent() throws IOException, IllegalStateException {
			return new GZIPInputStream(wrappedEntity.getContent());
		}

		/**
		 * Returns -1 (unknown) because the size after decompression is not known; the wrapped
		 * length counts compressed bytes.
		 */
		@Override
		public long getContentLength() {
			return -1;
		}
	}

	/**
	 * Sets the flag, then closes whichever POST transport is active; the blocked call fails with
	 * an IOException, which the POST paths turn into ABORTED with a null body.
	 */
	public void abort() {
		aborted = true;
		if (connection != null) {
			connection.disconnect();
		}

		if (httpClient != null) {
			httpClient.getConnectionManager().shutdown();
		}
	}
}
