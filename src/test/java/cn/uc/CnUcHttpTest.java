package cn.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import cn.uc.gamesdk.util.StreamUtils;
import cn.uc.sdk.common.http.conn.client.HttpConnection;
import cn.uc.sdk.http.HttpWorker;
import cn.uc.sdk.http.RequestParams;
import cn.uc.sdk.http.ResponseCallback;
import cn.uc.sdk.http.SdkResponse;
import cn.uc.sdk.http.UrlProvider;
import cn.uc.sdk.lib.core.AppContext;
import cn.uc.sdk.lib.core.http.codec.Codec;

/** HttpConnection and HttpWorker against a local server that speaks the body codec. */
@RunWith(RobolectricTestRunner.class)
public class CnUcHttpTest {
    private HttpServer server;
    private String base;
    private final AtomicInteger portalHits = new AtomicInteger();

    @Before
    public void startServer() throws IOException {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a", ex -> {
            ex.getResponseHeaders().add("Set-Cookie", "sid=abc; Path=/");
            reply(ex, "<html><meta http-equiv=\"refresh\" content=\"0;url=/b?" + ex.getRequestURI().getRawQuery() + "\"></html>");
        });
        server.createContext("/b", ex -> reply(ex, ex.getRequestURI().getQuery() + ";" + ex.getRequestHeaders().getFirst("Cookie")));
        server.createContext("/echo", ex -> reply(ex, ex.getRequestHeaders().getFirst("Content-Type") + ":" + new String(StreamUtils.readBytes(ex.getRequestBody()), "UTF-8")));
        server.createContext("/sdk", this::service);
        server.createContext("/loop", ex -> {
            ex.getResponseHeaders().add("Location", base + "/loop");
            ex.sendResponseHeaders(302, -1);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void service(HttpExchange ex) throws IOException {
        try {
            JSONObject req = new JSONObject(Codec.decode(StreamUtils.readBytes(ex.getRequestBody())));
            String service = req.getString("service");
            if ("portal".equals(service)) {
                portalHits.incrementAndGet();
                reply(ex, "<html>WiFi portal</html>");
                return;
            }
            boolean ok = "user.echo".equals(service);
            JSONObject data = new JSONObject().put("name", req.getJSONObject("data").getString("name")).put("token", req.getString("token"));
            JSONObject state = new JSONObject().put("code", ok ? 1 : 20).put("msg", ok ? "ok" : "denied");
            reply(ex, Codec.encode(new JSONObject().put("id", req.getLong("id")).put("state", state).put("data", data).toString()));
        } catch (Exception e) {
            reply(ex, e.toString());
        }
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        reply(ex, body.getBytes("UTF-8"));
    }

    private static void reply(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static RequestParams params() throws Exception {
        RequestParams params = new RequestParams();
        params.put("name", "neo");
        return params;
    }

    @Test
    public void getFollowsTheRefreshWithTheQueryAndTheSyncedCookie() {
        HashMap<String, String> query = new HashMap<String, String>();
        query.put("q", "中");
        HttpConnection conn = new HttpConnection();
        assertEquals("q=中;sid=abc\r\n", conn.getBodyByGet(base + "/a", query));
        assertEquals(200, conn.getStatusCode2());
    }

    @Test
    public void getWithRedirectStopsFollowingARedirectLoop() {
        HttpConnection conn = new HttpConnection();
        assertEquals("", conn.getBodyWithRedirect(base + "/loop", null));
        assertEquals(302, conn.getStatusCode2());
    }

    @Test
    public void postSendsAFormBodyAndReturnsTheReply() throws Exception {
        HttpConnection conn = new HttpConnection();
        byte[] body = conn.post(base + "/echo", "hello".getBytes("UTF-8"));
        assertEquals("application/x-www-form-urlencoded:hello", new String(body, "UTF-8"));
        assertEquals(200, conn.getStatusCode2());
        // Android 2.1 and older post through the HttpClient path.
        String sdk = Build.VERSION.SDK;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK", "7");
        try {
            body = conn.post(base + "/echo", "hello".getBytes("UTF-8"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK", sdk);
        }
        assertEquals("application/x-www-form-urlencoded:hello", new String(body, "UTF-8"));
        assertEquals(200, conn.getStatusCode2());
    }

    @Test
    public void postWithServiceParsesSuccessAndFailureCodes() throws Exception {
        SdkResponse ok = HttpWorker.postWithService(base + "/sdk", "user.echo", params(), "tok");
        assertTrue(ok.isSuccess());
        assertEquals(1, ok.getCode());
        assertTrue(ok.getId() > 0);
        assertEquals("neo", ok.getDataObject().getString("name"));
        assertEquals("tok", ok.getDataObject().getString("token"));

        SdkResponse denied = HttpWorker.postWithService(base + "/sdk", "user.other", params(), "tok");
        assertFalse(denied.isSuccess());
        assertEquals(20, denied.getCode());
        assertEquals("denied", denied.getMessage());
    }

    @Test
    public void aBodyThatDoesNotValidateIsRetriedOnceThenANetworkFailure() throws Exception {
        SdkResponse res = HttpWorker.postWithService(base + "/sdk", "portal", params(), "tok");
        assertFalse(res.isSuccess());
        assertEquals(-5, res.getCode());
        assertEquals("网络异常", res.getMessage());
        assertEquals(2, portalHits.get());
    }

    @Test
    public void postAsyncAnswersThroughTheServiceUrl() throws Exception {
        UrlProvider.serverUrl = base + "/sdk";
        final AtomicReference<SdkResponse> got = new AtomicReference<SdkResponse>();
        final CountDownLatch done = new CountDownLatch(1);
        HttpWorker.postAsync("user.echo", params(), new ResponseCallback() {
            @Override
            public void onResponse(SdkResponse response) {
                got.set(response);
                done.countDown();
            }
        }, "tok");
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertTrue(got.get().isSuccess());
        assertEquals("neo", got.get().getDataObject().getString("name"));
    }
}
