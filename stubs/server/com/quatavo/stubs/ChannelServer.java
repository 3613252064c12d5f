/*
 * Stand-in for the channel's servers that the adapter (com.quatavo.xsdk) talks to: the order check
 * (NetConfig.payUrl, path /order/create) and the device and role reports (NetConfig.statUrl, paths
 * /stat/device and /stat/log/<gameid>/<unionid>). A small HTTP server on 127.0.0.1 with a free port,
 * started in-process by the tests and the example. The order check recomputes the form's MD5 sign the
 * way the client builds it (sorted k=v pairs joined with &, order_id and product_id URL-encoded,
 * product_desc and product_name URL-encoded as UTF-8, no secret) and answers code "0" with data.money and
 * a new data.order_id, or code "1" for a wrong sign. Orders and reports are kept for whoever looks.
 */
package com.quatavo.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ChannelServer {
	public final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();
	public final List<Map<String, String>> deviceReports = new CopyOnWriteArrayList<>();
	public final List<Map<String, String>> roleReports = new CopyOnWriteArrayList<>();
	private final AtomicInteger orderCount = new AtomicInteger();
	private final HttpServer server;

	public ChannelServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/order/create", ex -> answer(ex, orderCheck(form(ex))));
		server.createContext("/stat/device", ex -> {
			deviceReports.add(form(ex));
			answer(ex, "{\"code\":\"0\"}");
		});
		server.createContext("/stat/log/", ex -> {
			Map<String, String> report = form(ex);
			report.put("path", ex.getRequestURI().getPath());
			roleReports.add(report);
			answer(ex, "{\"code\":\"0\"}");
		});
		server.start();
	}

	/** http://127.0.0.1:port, for NetConfig.statUrl; the order check is at url() + "/order/create". */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private String orderCheck(Map<String, String> form) throws IOException {
		List<String> pairs = new ArrayList<>();
		for (Map.Entry<String, String> e : form.entrySet()) {
			String k = e.getKey(), v = e.getValue();
			if (k.equals("sign")) {
				continue;
			}
			if (k.equals("order_id") || k.equals("product_id")) {
				v = URLEncoder.encode(v);
			} else if (k.equals("product_desc") || k.equals("product_name")) {
				v = URLEncoder.encode(v, "UTF-8");
			}
			pairs.add(k + "=" + v);
		}
		Collections.sort(pairs);
		if (!md5(String.join("&", pairs)).equals(form.get("sign"))) {
			return "{\"code\":\"1\",\"msg\":\"sign error\"}";
		}
		String orderId = "207" + System.currentTimeMillis() + orderCount.incrementAndGet();
		form.put("channel_order_id", orderId);
		orders.add(form);
		return "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"money\":\"" + form.get("money") + "\",\"order_id\":\"" + orderId + "\"}}";
	}

	private static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, d));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, String> form(HttpExchange ex) throws IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> form = new LinkedHashMap<>();
		for (String pair : body.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				form.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static void answer(HttpExchange ex, String json) throws IOException {
		byte[] out = json.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}
}
