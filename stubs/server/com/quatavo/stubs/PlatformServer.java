/*
 * Stand-in for the SDK's platform server (the game's sign-in and billing server, which can't be had here).
 * It speaks the SDK's real protocol: a form POST with the base fields, rkey = RSA(8-character key) with this
 * server's own key pair, signid = Base64(DES/CBC(key, "sign=MD5(...)&k=v...")); the reply is
 * Base64(DES/CBC(key, JSON)) with errno "0" for success. /AndroidApi/Update answers plain JSON to GET or POST.
 * Its state lives in memory: accounts, sub-accounts, SMS codes (an SMS is "sent" by printing it), orders,
 * balances (0 for a new account) and coupons. It also serves the files and web pages its replies point at.
 * Tests and the example start it in-process on 127.0.0.1 and point AppConfig2.apiUrl and
 * AppConfig2.rsaPublicKey at it.
 */
package com.quatavo.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class PlatformServer {

    /** One player account. Tests may change its fields directly (e.g. credit a balance). */
    public static class Account {
        public String name, password, phone = "", guid, userGuid, passportId, token = "", tokenKey;
        public String payPassword = "";
        public boolean noPassPay;
        public String noPassLimit = "0";
        public double balance;
        /** Sub-accounts: sub_guid, sub_user_name, refer_name, refer_type. */
        public final List<Map<String, String>> subs = new ArrayList<>();
        /** Coupons in the client's shape (couponId, couponName, fee, limitFee, range_type, use_type, useOrders...). */
        public final List<Map<String, Object>> coupons = new ArrayList<>();
    }

    private static final byte[] IV = {0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF};
    private static final Gson GSON = new Gson();

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Last SMS code sent to each phone. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Orders by pay token. */
    public final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    /** Third-party login tokens handed out by the third-party login page. */
    public final Map<String, String> thirdTokens = new ConcurrentHashMap<>();
    /** Files served by GET at their path (images, APKs). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The data of /AndroidApi/Update (announcement, updateinfo, third_party, service_qq, sub_user_switch). */
    public final Map<String, Object> updateData = new ConcurrentHashMap<>();
    /** The pay types an order offers for a recharge. */
    public final List<Map<String, Object>> rechargePayTypes = new ArrayList<>();
    /** When set, login and registration replies carry message.url. */
    public volatile String messageUrl;
    /** The name the game passes to Init: it salts every request's sign. */
    public volatile String channelName;

    private final HttpServer http;
    private final KeyPair keyPair;
    private final SecureRandom random = new SecureRandom();
    private int counter = 1000;

    /** channelName: the name the game passes to Init, which salts every request's sign. */
    public PlatformServer(String channelName) throws Exception {
        this.channelName = channelName;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keyPair = generator.generateKeyPair();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        updateData.put("service_qq", "10001");
        updateData.put("sub_user_switch", "1");
        rechargePayTypes.add(payType("alipaysafe", "支付宝"));
        rechargePayTypes.add(payType("wap", "网页支付"));
        files.put("/img/ad.png", png(320, 60, 0xFB8C00));
        files.put("/img/avatar.png", png(75, 75, 0x1E88E5));
        files.put("/img/ad1.png", png(320, 100, 0xFB8C00));
        files.put("/img/ad2.png", png(320, 100, 0x43A047));
    }

    /** A plain one-colour PNG, for the images the replies point at. */
    private static byte[] png(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(rgb));
        graphics.fillRect(0, 0, width, height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public PlatformServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The public key, Base64 X.509, for AppConfig2.rsaPublicKey. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    public synchronized Account addAccount(String name, String password) {
        Account a = new Account();
        a.name = name;
        a.password = password;
        a.guid = "g" + (++counter);
        a.userGuid = "u" + counter;
        a.passportId = String.valueOf(counter);
        a.tokenKey = newToken();
        // The account's own sub-account, which a login without another sub_guid enters.
        a.subs.add(sub(a.guid, name));
        accounts.put(name, a);
        return a;
    }

    public Account findByPhone(String phone) {
        for (Account a : accounts.values()) {
            if (!phone.isEmpty() && phone.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    private String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            byte[] file = files.get(path);
            if (file != null) {
                serveFile(ex, file);
            } else if (path.equals("/AndroidApi/Update")) {
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("errno", "0");
                reply.put("data", updateData);
                send(ex, 200, GSON.toJson(reply));
            } else if (path.startsWith("/AndroidApi/")) {
                signed(ex, path.substring("/AndroidApi".length()));
            } else if (path.equals("/Third/Login")) {
                thirdLoginPage(ex);
            } else {
                send(ex, 200, "<html><body><h3>" + path + "</h3></body></html>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e));
        }
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** GET with Range support: a range starting at or past the end answers 416. */
    private static void serveFile(HttpExchange ex, byte[] file) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (range != null && range.startsWith("bytes=")) {
            from = Integer.parseInt(range.substring(6, range.indexOf('-')));
            if (from >= file.length) {
                ex.sendResponseHeaders(416, -1);
                ex.close();
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
        }
        ex.sendResponseHeaders(from > 0 ? 206 : 200, file.length - from);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(file, from, file.length - from);
        }
    }

    private static String readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buffer);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> splitQuery(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static Cipher des(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(IV));
        return cipher;
    }

    /** A signed call: recover the key, check the sign, run the endpoint, encrypt the reply. */
    private void signed(HttpExchange ex, String endpoint) throws Exception {
        Map<String, String> base = splitQuery(readBody(ex));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        base.put("rkey", decode(base.get("rkey")));
        String key = new String(rsa.doFinal(Base64.getDecoder().decode(base.get("rkey"))), StandardCharsets.UTF_8);
        String signed = new String(des(Cipher.DECRYPT_MODE, key).doFinal(
                Base64.getMimeDecoder().decode(decode(base.remove("signid")))), StandardCharsets.UTF_8);
        Map<String, String> encoded = splitQuery(signed);
        String sign = encoded.remove("sign");
        // The sign covers the base values as sent ("null" stands for a missing value) and the endpoint's
        // values URL-encoded, sorted by key, then the channel name.
        TreeMap<String, String> all = new TreeMap<>();
        for (Map.Entry<String, String> e : base.entrySet()) {
            all.put(e.getKey(), "null".equals(e.getValue()) ? "" : e.getValue());
        }
        all.putAll(encoded);
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            s.append(e.getKey()).append(e.getValue());
        }
        Map<String, Object> reply;
        if (!md5(s + channelName).equals(sign)) {
            reply = error("1001", "签名错误");
        } else {
            Map<String, String> p = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : encoded.entrySet()) {
                p.put(e.getKey(), decode(e.getValue()));
            }
            synchronized (this) {
                reply = endpoint(endpoint, p);
            }
        }
        send(ex, 200, Base64.getEncoder().encodeToString(
                des(Cipher.ENCRYPT_MODE, key).doFinal(GSON.toJson(reply).getBytes(StandardCharsets.UTF_8))));
    }

    private static Map<String, Object> error(String errno, String errmsg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errno", errno);
        reply.put("errmsg", errmsg);
        reply.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        return reply;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = error("0", "");
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> status() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", "1");
        return data;
    }

    // ---------------------------------------------------------------- endpoints

    private Map<String, Object> endpoint(String endpoint, Map<String, String> p) throws Exception {
        switch (endpoint) {
            case "/User/Login":
                return login(p);
            case "/User/Register":
                return register(p);
            case "/User/SendVerificode":
                return sendCode(p);
            case "/User/CheckBoundPhone":
                return checkCode(p.get("phone"), p.get("code")) ? ok(status()) : error("1004", "验证码错误");
            case "/User/Resetpassword":
                return resetPassword(p);
        }
        // Everything else needs a logged-in user.
        Account a = accounts.get(String.valueOf(p.get("username")));
        if (a == null || a.token.isEmpty() || !a.token.equals(p.get("token"))) {
            return error("2001", "登录已过期,请重新登录");
        }
        switch (endpoint) {
            case "/User/Logout":
                // The saved token stays valid: the next start logs in again with it.
                return ok(status());
            case "/User/GetInfo":
                return ok(userInfo(a));
            case "/User/GetSubInfo":
            case "/Float/GetConf":
                return ok(floatData(a));
            case "/User/RegisterSub":
                return registerSub(a, p.get("sub_user_name"));
            case "/User/BindPhone":
                return bindPhone(a, p);
            case "/Float/Pocket":
                return ok(pocket(a));
            case "/Pay/PlaceOrder":
                return placeOrder(a, p);
            case "/Pay/PayOrder":
                return payOrder(a, p);
            case "/Pay/PlaceRechargeOrder":
                return placeRecharge(a, p);
            case "/Pay/GetNoPassPay":
                return ok(noPassData(a));
            case "/Pay/SetNoPassPay":
                return setNoPass(a, p);
            case "/Pay/ResetPayPass":
                return resetPayPassword(a, p);
            default:
                return error("404", "no such api: " + endpoint);
        }
    }

    /** Passport fields, as login, registration and the sub-account switch read them. */
    private Map<String, Object> passport(Account a, String guid, String subName) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("guid", guid);
        m.put("last_login", "2026-01-01 00:00:00");
        m.put("passport_id", a.passportId);
        m.put("sub_user_name", subName);
        m.put("tel_binded_status", a.phone.isEmpty() ? "0" : "1");
        m.put("this_login", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("token", a.token);
        m.put("token_key", a.tokenKey);
        m.put("user_guid", a.userGuid);
        m.put("user_name", a.name);
        m.put("user_tel", a.phone);
        return m;
    }

    private List<Map<String, String>> floatConf() {
        List<Map<String, String>> list = new ArrayList<>();
        String[][] modules = {{"password", "密码管理", "0"}, {"pocket", "钱包", "0"}, {"message", "消息", "1"}};
        for (String[] m : modules) {
            Map<String, String> module = new LinkedHashMap<>();
            module.put("module", m[0]);
            module.put("name", m[1]);
            module.put("pic", "");
            module.put("unread", m[2]);
            module.put("url", url() + "/web/" + m[0]);
            list.add(module);
        }
        return list;
    }

    private Map<String, String> ad() {
        Map<String, String> ad = new LinkedHashMap<>();
        ad.put("img", url() + "/img/ad.png");
        ad.put("url", url() + "/web/ad");
        return ad;
    }

    /** A successful login: the passport both under "passport" and at the top of data. */
    private Map<String, Object> loginData(Account a, String guid, String subName) {
        Map<String, Object> data = new LinkedHashMap<>(passport(a, guid, subName));
        data.put("passport", passport(a, guid, subName));
        data.put("float_conf", floatConf());
        data.put("ad", ad());
        if (messageUrl != null) {
            data.put("message", Collections.singletonMap("url", messageUrl));
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> login(Map<String, String> p) {
        String name = String.valueOf(p.get("username"));
        Account a = accounts.containsKey(name) ? accounts.get(name) : findByPhone(name);
        if (p.containsKey("thirdToken")) {
            String owner = thirdTokens.remove(p.get("thirdToken"));
            if (owner == null) {
                return error("2002", "第三方登录已失效");
            }
            a = accounts.get(owner);
            a.token = newToken();
            Map<String, Object> data = loginData(a, a.guid, a.name);
            ((Map<String, Object>) data.get("passport")).put("third_user_name", owner);
            return ok(data);
        }
        if (p.containsKey("password")) {
            if (a == null || !a.password.equals(p.get("password"))) {
                return error("2011", "用户名或密码错误");
            }
            a.token = newToken();
            return ok(loginData(a, a.guid, a.name));
        }
        if (a == null || a.token.isEmpty() || !a.token.equals(p.get("token"))) {
            return error("2003", "登录已过期,请重新登录");
        }
        for (Map<String, String> sub : a.subs) {
            if (sub.get("sub_guid").equals(p.get("sub_guid"))) {
                return ok(loginData(a, sub.get("sub_guid"), sub.get("sub_user_name")));
            }
        }
        return ok(loginData(a, a.guid, a.name));
    }

    private Map<String, Object> register(Map<String, String> p) {
        Account a;
        if (p.containsKey("phone")) {
            String phone = p.get("phone");
            if (!checkCode(phone, p.get("code"))) {
                return error("1004", "验证码错误");
            }
            if (accounts.containsKey(phone) || findByPhone(phone) != null) {
                return error("1003", "该手机号已注册");
            }
            a = addAccount(phone, p.get("password"));
            a.phone = phone;
        } else {
            String name = p.get("username");
            if (name == null || name.isEmpty() || accounts.containsKey(name)) {
                return error("1003", "用户名已存在");
            }
            a = addAccount(name, p.get("password"));
        }
        a.token = newToken();
        Map<String, Object> data = loginData(a, a.guid, a.name);
        data.remove("passport");
        return ok(data);
    }

    private Map<String, Object> sendCode(Map<String, String> p) {
        String act = p.get("act"), phone = p.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return error("1006", "手机号格式错误");
        }
        Account owner = findByPhone(phone);
        if ("register".equals(act) && owner != null) {
            return error("1003", "该手机号已注册");
        }
        if ("resetpassword".equals(act) && owner == null) {
            return error("1005", "该手机号未注册");
        }
        if ("checkboundphone".equals(act) && (owner == null || !owner.name.equals(p.get("username")))) {
            return error("1007", "不是当前绑定的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[platform server] SMS to " + phone + ": " + code);
        return ok(status());
    }

    private boolean checkCode(String phone, String code) {
        return phone != null && code != null && code.equals(smsCodes.get(phone));
    }

    private Map<String, Object> resetPassword(Map<String, String> p) {
        Account a;
        if (p.containsKey("oldpassword")) {
            a = accounts.get(String.valueOf(p.get("username")));
            if (a == null || !a.token.equals(p.get("token"))) {
                return error("2001", "登录已过期,请重新登录");
            }
            if (!a.password.equals(p.get("oldpassword"))) {
                return error("1008", "原密码错误");
            }
        } else {
            a = findByPhone(String.valueOf(p.get("phone")));
            if (a == null || !checkCode(a.phone, p.get("code"))) {
                return error("1004", "验证码错误");
            }
        }
        a.password = p.get("newpassword");
        a.token = newToken();
        return ok(tokenStatus(a));
    }

    private Map<String, Object> tokenStatus(Account a) {
        Map<String, Object> data = status();
        data.put("passport", Collections.singletonMap("token", a.token));
        return data;
    }

    private Map<String, Object> bindPhone(Account a, Map<String, String> p) {
        String phone = p.get("phone");
        if (!a.phone.isEmpty() && (!a.phone.equals(p.get("oldphone")) || !checkCode(a.phone, p.get("oldcode")))) {
            return error("1007", "原手机验证失败");
        }
        if (!checkCode(phone, p.get("code"))) {
            return error("1004", "验证码错误");
        }
        a.phone = phone;
        return ok(status());
    }

    private Map<String, String> balance(Account a) {
        Map<String, String> b = new LinkedHashMap<>();
        b.put("existPayPassword", a.payPassword.isEmpty() ? "0" : "1");
        b.put("passportAccountBalance", String.format(Locale.ROOT, "%.2f", a.balance));
        b.put("passportId", a.passportId);
        b.put("passportPayPasswordFee", a.noPassLimit);
        b.put("passportPayPasswordStatus", a.noPassPay ? "1" : "0");
        return b;
    }

    private Map<String, Object> userInfo(Account a) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("avatar", "");
        data.put("token", a.token);
        data.put("user_guid", a.userGuid);
        data.put("user_level", "1");
        data.put("user_name", a.name);
        data.put("user_tel", a.phone);
        data.put("point_balance", "0");
        data.put("my_balance", balance(a));
        data.put("sub_user_list", a.subs);
        return data;
    }

    private Map<String, Object> floatData(Account a) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("avatar", url() + "/img/avatar.png");
        user.put("level_max_exp", "500");
        user.put("level_pic", "");
        user.put("point_balance", "0");
        user.put("point_pic", "");
        user.put("show_level", "1");
        user.put("show_point", "1");
        user.put("user_exp", "120");
        user.put("user_level", "1");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ad", ad());
        data.put("float_conf", floatConf());
        data.put("float_conf_timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("sub_user_list", a.subs);
        data.put("user_info", user);
        return data;
    }

    private static Map<String, String> sub(String guid, String name) {
        Map<String, String> sub = new LinkedHashMap<>();
        sub.put("refer_name", "");
        sub.put("refer_type", "");
        sub.put("sub_guid", guid);
        sub.put("sub_user_name", name);
        return sub;
    }

    private Map<String, Object> registerSub(Account a, String subName) {
        if (subName == null || subName.trim().isEmpty()) {
            return error("1009", "小号名不能为空");
        }
        for (Map<String, String> sub : a.subs) {
            if (sub.get("sub_user_name").equals(subName)) {
                return error("1003", "小号已存在");
            }
        }
        Map<String, String> sub = sub("s" + (++counter), subName);
        a.subs.add(sub);
        return ok(Collections.singletonMap("sub_guid", sub.get("sub_guid")));
    }

    private Map<String, Object> pocket(Account a) {
        List<Map<String, Object>> ads = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("img", url() + "/img/ad" + i + ".png");
            ad.put("url", url() + "/web/ad" + i);
            ad.put("title", "活动" + i);
            ads.add(ad);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("charge_records_url", url() + "/web/charge_records?username=" + a.name);
        data.put("charge_url", url() + "/web/charge?username=" + a.name);
        data.put("my_balance", balance(a));
        data.put("coupons", a.coupons);
        data.put("loop_ad", ads);
        return data;
    }

    public static Map<String, Object> payType(String code, String name) {
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("code", code);
        type.put("name", name);
        type.put("icon", "");
        type.put("fmin", "1");
        type.put("fmax", "5000");
        type.put("payScale", "1");
        return type;
    }

    private Map<String, Object> placeOrder(Account a, Map<String, String> p) {
        Map<String, Object> order = new LinkedHashMap<>(p);
        String payToken = newToken();
        order.put("orderId", String.valueOf(++counter));
        order.put("account", a.name);
        orders.put(payToken, order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", payToken);
        data.put("orderId", order.get("orderId"));
        data.put("coupons_rule", url() + "/web/coupons_rule");
        data.put("rechargeGamePayTypes", rechargePayTypes);
        data.put("coupons", a.coupons);
        return ok(data);
    }

    private Map<String, Object> payOrder(Account a, Map<String, String> p) {
        Map<String, Object> order = orders.get(String.valueOf(p.get("paytoken")));
        if (order == null || !a.name.equals(order.get("account"))) {
            return error("3003", "订单不存在");
        }
        if (order.containsKey("payResult")) {
            return error("3004", "订单已支付");
        }
        double fee = Double.parseDouble(String.valueOf(order.get("fee")));
        double couponFee = 0;
        String couponId = p.get("couponId");
        if (couponId != null && !couponId.isEmpty()) {
            Map<String, Object> coupon = null;
            for (Map<String, Object> c : a.coupons) {
                if (couponId.equals(c.get("couponId"))) {
                    coupon = c;
                }
            }
            if (coupon == null || "0".equals(coupon.get("use_type"))
                    || fee < Double.parseDouble(String.valueOf(coupon.get("limitFee")))) {
                return error("3005", "红包不可用");
            }
            couponFee = Math.min(fee, Double.parseDouble(String.valueOf(coupon.get("fee"))));
        }
        double amount = fee - couponFee;
        String password = p.get("payPassword");
        boolean withoutPassword = password == null || password.isEmpty();
        if (a.payPassword.isEmpty()) {
            a.payPassword = withoutPassword ? "" : password;// none yet: paid without one ("next time"), or it is opened now
        } else if (withoutPassword ? !(a.noPassPay && amount <= Double.parseDouble(a.noPassLimit)) : !password.equals(a.payPassword)) {
            return error("3001", "支付密码错误");
        }
        if (a.balance < amount) {
            return error("3002", "余额不足");
        }
        a.balance -= amount;
        if (couponFee > 0) {
            a.coupons.removeIf(c -> couponId.equals(c.get("couponId")));
        }
        order.put("payResult", "0");
        order.put("finishTime", "2026-01-01 00:00:00");
        order.put("orderTime", "2026-01-01 00:00:00");
        order.put("payType", "balance");
        order.put("gameName", order.get("game"));
        order.put("useBalanceFee", String.format(Locale.ROOT, "%.2f", amount));
        order.put("useCouponFee", String.format(Locale.ROOT, "%.2f", couponFee));
        order.put("useCouponId", couponId == null ? "" : couponId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", a.token);
        data.put("order", order);
        return ok(data);
    }

    private Map<String, Object> placeRecharge(Account a, Map<String, String> p) {
        String orderId = String.valueOf(++counter);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("payType", p.get("payType"));
        if ("alipaysafe".equals(p.get("payType"))) {
            data.put("payData", "out_trade_no=\"" + orderId + "\"&total_fee=\"" + p.get("fee") + "\"&subject=\"recharge\"");
        } else {
            data.put("payData", url() + "/web/pay?order=" + orderId + "&fee=" + p.get("fee"));
        }
        return ok(data);
    }

    private Map<String, Object> noPassData(Account a) {
        Map<String, Object> data = new LinkedHashMap<>(balance(a));
        data.put("range_conf", List.of("10", "50", "100", "200", "500"));
        return data;
    }

    private Map<String, Object> setNoPass(Account a, Map<String, String> p) {
        if (a.payPassword.isEmpty() || !a.payPassword.equals(p.get("paypassword"))) {
            return error("3001", "支付密码错误");
        }
        a.noPassPay = "on".equals(p.get("switch"));
        if (a.noPassPay) {
            a.noPassLimit = p.get("paylimit");
        }
        return ok(tokenStatus(a));
    }

    private Map<String, Object> resetPayPassword(Account a, Map<String, String> p) {
        if (p.containsKey("oldpassword")) {
            if (!a.payPassword.equals(p.get("oldpassword"))) {
                return error("3001", "支付密码错误");
            }
        } else if (a.phone.isEmpty()) {
            return error("1010", "请先绑定手机");
        } else if ((!a.payPassword.isEmpty() || !"".equals(p.get("phone")))
                && (!a.phone.equals(p.get("phone")) || !checkCode(a.phone, p.get("code")))) {
            // A first pay password needs only a bound phone; a phone that is sent, and a forgotten one, need its SMS code.
            return error("1004", "验证码错误");
        }
        a.payPassword = p.get("newpassword");
        return ok(tokenStatus(a));
    }

    /** The third-party login page: a form; a right name and password answer with the xoccall link to the token. */
    private void thirdLoginPage(HttpExchange ex) throws IOException {
        Map<String, String> form = splitQuery("POST".equals(ex.getRequestMethod()) ? readBody(ex) : "");
        Account a = accounts.get(decode(form.getOrDefault("username", "")));
        if (a != null && a.password.equals(decode(form.getOrDefault("password", "")))) {
            String token = newToken();
            thirdTokens.put(token, a.name);
            send(ex, 200, "<html><body><a id=\"done\" href=\"xoccall://thirdtok=" + token + "\">xoccall://thirdtok=" + token
                    + "</a></body></html>");
        } else {
            send(ex, 200, "<html><body><form method=\"post\"><input name=\"username\"/><input name=\"password\" type=\"password\"/>"
                    + "<input type=\"submit\"/></form></body></html>");
        }
    }
}
