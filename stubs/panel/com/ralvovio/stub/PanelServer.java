// Stand-in for the subscription panel server; not part of the app. One in-memory HTTP server on a loopback port
// chosen at start, serving the panel API (demo/ApiService.java), the config/version documents, the package-name
// lists and the subscription documents from its own state. Tests and AppStart run it and drive it through its
// public methods; payments stay unpaid unless markPaid is called, captcha stays off unless setCaptcha(true).
package com.ralvovio.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class PanelServer {
    public static final long MB = 1L << 20, GB = 1L << 30;
    private static final String COOKIE = "key";
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final HttpServer http;
    private final String base;
    private final SecureRandom random = new SecureRandom();
    /** The config document served at client/api/v1/config (field names as RemoteConfigManager.applyConfig reads). */
    public final JSONObject config = new JSONObject(true);
    /** The version document served at client/api/v1/version. */
    public final JSONObject version = new JSONObject(true);
    /** Every request received, as "METHOD /path" (query left off), in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>(), codes = new HashMap<>(), mails = new HashMap<>(),
            resets = new HashMap<>();
    private final Map<String, JSONObject> coupons = new HashMap<>(), payments = new LinkedHashMap<>();
    private final List<JSONObject> plans = new ArrayList<>(), notices = new ArrayList<>(), tickets = new ArrayList<>(),
            orders = new ArrayList<>(), paybacks = new ArrayList<>(), nodes = new ArrayList<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final Map<String, Long> delays = new HashMap<>();
    private final List<String> proxyPackages = new ArrayList<>();
    private boolean captcha;
    private final int paybackRate = 20;
    private int seq = 1, pageSize = Integer.MAX_VALUE;

    private PanelServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "panel-stand-in"); t.setDaemon(true); return t; }));
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        config.put("hosts", new JSONArray(Collections.singletonList(base)));
        config.put("hostSource", base);
        config.put("hostSub", base);
        config.put("target", 0);
        config.put("email", "support@panel.test");
        config.put("tg", "https://t.me/panel_support");
        config.put("codeRegister", 1);
        config.put("codeLogin", 0);
        config.put("notice", 1);
        config.put("checkin", 1);
        config.put("lineExcludeLoc", 0);
        config.put("loginless", 0);
        config.put("paymentConfig", JSON.parseObject("{\"alipay\":1,\"wechat\":1}"));
        config.put("malioPlans", 0);
        setCaptcha(false);
        version.put("versionCode", 1);
        version.put("versionName", "1.0.0");
        version.put("url", base + "/download/app.apk");
        version.put("content", "");
        version.put("force", 0);
    }

    /** Starts a server on a free loopback port. */
    public static PanelServer start() throws IOException {
        PanelServer s = new PanelServer();
        s.http.start();
        return s;
    }

    public void stop() { http.stop(0); }

    /** Base address, e.g. http://127.0.0.1:40123 (what the ralvovio.endpoint property is set to). */
    public String url() { return base; }

    // ---- test controls -------------------------------------------------------------------------------------

    /** Captcha on/off in the config (captchaLogin/Register/Checkin) and in what sign-in, sign-up and check-in require. */
    public synchronized void setCaptcha(boolean on) {
        captcha = on;
        for (String k : new String[]{"captchaLogin", "captchaRegister", "captchaCheckin"}) config.put(k, on ? 1 : 0);
    }

    /** The next {@code times} requests to this path (e.g. "/user/shop") answer HTTP 500. */
    public synchronized void failNext(String path, int times) { failures.merge(path, times, Integer::sum); }

    public void failNext(String path) { failNext(path, 1); }

    /** The next request to this path waits ms before it is answered. */
    public synchronized void delayNext(String path, long ms) { delays.put(path, ms); }

    /** Paged lists hold at most this many rows; their total still counts them all. */
    public synchronized void pageSize(int rows) { pageSize = rows; }

    public synchronized String lastCode(String email) { return codes.get(email); }

    /** Last mail sent to this address: the sign-up code or the password-reset link. */
    public synchronized String lastMail(String email) { return mails.get(email); }

    public synchronized JSONObject addAccount(String email, String password, double money) {
        JSONObject u = new JSONObject(true);
        u.put("id", String.valueOf(seq++));
        u.put("uuid", UUID.randomUUID().toString());
        u.put("email", email);
        u.put("user_name", email.substring(0, email.indexOf('@')));
        u.put("passwd", password);
        u.put("money", money);
        u.put("class", 0);
        u.put("transfer_enable", GB);
        u.put("u", 0L);
        u.put("d", 0L);
        u.put("inviteCode", token(4));
        u.put("invite_num", 10);
        u.put("subToken", token(8));
        users.put(email, u);
        return u;
    }

    /** The stored account (live state: tests may read or change money, class, traffic...). */
    public synchronized JSONObject account(String email) { return users.get(email); }

    /** A disabled account's requests are refused with HTTP 403 (the app signs out). */
    public synchronized void disable(String email) { users.get(email).put("disabled", true); }

    /** Ends every session, as the panel does when sessions expire (requests then get HTTP 401). */
    public synchronized void expireSessions() { sessions.clear(); }

    public synchronized JSONObject addPlan(String name, double price, int level, int days, int trafficGb, String... extras) {
        JSONObject c = new JSONObject(true);
        c.put("bandwidth", String.valueOf(trafficGb));
        c.put("expire", String.valueOf(days));
        c.put("class", String.valueOf(level));
        c.put("class_expire", String.valueOf(days));
        c.put("reset", "0");
        c.put("reset_value", "0");
        c.put("reset_exp", "0");
        c.put("speedlimit", "0");
        c.put("connector", "0");
        c.put("content_extra", String.join(";", extras));
        JSONObject p = new JSONObject(true);
        p.put("id", String.valueOf(seq++));
        p.put("name", name);
        p.put("price", price);
        p.put("autoRenew", 0);
        p.put("autoResetBandwidth", 0);
        p.put("status", 1);
        p.put("content", c.toJSONString());
        plans.add(p);
        return p;
    }

    /** A coupon taking {@code percent} off; planIds empty = every plan; uses = how many buys it may serve. */
    public synchronized void addCoupon(String code, int percent, int uses, String... planIds) {
        JSONObject c = new JSONObject(true);
        c.put("code", code);
        c.put("credit", percent);
        c.put("onetime", uses);
        c.put("shop", String.join(",", planIds));
        coupons.put(code, c);
    }

    public synchronized JSONObject addNotice(String title, String content) {
        JSONObject n = new JSONObject(true);
        n.put("id", String.valueOf(seq++));
        n.put("title", title);
        n.put("content", content);
        n.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        notices.add(n);
        return n;
    }

    /** A node listed in the subscription documents of users whose level is at least {@code level}. */
    public synchronized void addNode(String name, String server, int port, int level) {
        JSONObject n = new JSONObject(true);
        n.put("name", name);
        n.put("server", server);
        n.put("port", port);
        n.put("level", level);
        nodes.add(n);
    }

    public synchronized void setProxyPackages(String... names) {
        proxyPackages.clear();
        Collections.addAll(proxyPackages, names);
    }

    public synchronized String lastPaymentId() {
        String id = null;
        for (String k : payments.keySet()) id = k;
        return id;
    }

    /** The billing side: marks the payment paid, credits its amount to the balance and, for a plan, buys it. */
    public synchronized boolean markPaid(String pid) {
        JSONObject p = payments.get(pid);
        if (p == null || p.getIntValue("status") == 1) return false;
        p.put("status", 1);
        JSONObject u = users.get(p.getString("email"));
        u.put("money", u.getDoubleValue("money") + p.getDoubleValue("amount"));
        JSONObject plan = find(plans, p.getString("shopid"));
        if (plan != null) buy(u, plan, p.getString("coupon"));
        return true;
    }

    /** A small demo state for AppStart and manual use: one account, two plans, a coupon, a notice, nodes. */
    public synchronized void seedDemo() {
        addAccount("demo@example.com", "password1", 50);
        addPlan("Basic", 10, 1, 30, 100, "check-100 GB a month", "check-All nodes");
        addPlan("Pro", 30, 2, 90, 500, "check-500 GB a month", "check-Faster nodes");
        addCoupon("SAVE20", 20, 100);
        addNotice("Welcome", "The panel is up.");
        addNode("HK 01", "hk1.node.test", 443, 0);
        addNode("JP 01", "jp1.node.test", 443, 1);
        setProxyPackages("com.google.android.youtube", "org.telegram.messenger");
    }

    // ---- HTTP ------------------------------------------------------------------------------------------------

    private static final class Http extends RuntimeException {
        final int status;
        final Object body;
        Http(int status, Object body) { super(null, null, false, false); this.status = status; this.body = body; }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        requests.add(method + " " + path);
        int status = 200;
        Object out;
        try {
            Long delay;
            synchronized (this) { delay = delays.remove(path); }
            if (delay != null) Thread.sleep(delay);
            Map<String, String> q = params(ex);
            synchronized (this) {
                Integer n = failures.remove(path);
                if (n != null && n > 1) failures.put(path, n - 1);
                if (n != null) throw new Http(500, fail("Internal server error"));
                out = route(ex, method, path, q);
            }
        } catch (Http h) {
            status = h.status;
            out = h.body;
        } catch (Exception e) {
            status = 500;
            out = fail(String.valueOf(e));
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out : String.valueOf(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png"
                : out instanceof JSONObject ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? part : part.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private Object route(HttpExchange ex, String method, String path, Map<String, String> q) throws IOException {
        Matcher m;
        switch (method + " " + path) {
            case "GET /": return "ok";
            case "GET /client/api/v1/config": return config;
            case "GET /client/api/v1/version": return version;
            case "GET /authorization": return signIn(ex, q, false);
            case "POST /auth/login": return signIn(ex, q, true);
            case "POST /auth/send": return sendCode(q.get("email"));
            case "POST /auth/register": return register(ex, q);
            case "GET /auth/check_email": return ok("ok", "result", users.containsKey(q.get("email")) ? 1 : 0);
            case "POST /password/reset": return reset(q.get("email"));
            case "GET /getuserinfo": return userInfo(me(ex));
            case "POST /user/password": return changePassword(me(ex), q);
            case "GET /user/shop": me(ex); return planList();
            case "GET /shop": return planList();
            case "POST /user/coupon_check": {
                JSONObject plan = find(plans, q.get("shop"));
                me(ex);
                if (plan == null) return fail("No such plan");
                Object c = coupon(q.get("coupon"), plan);
                if (c instanceof String) return fail((String) c);
                JSONObject r = ok("Coupon accepted");
                r.put("name", plan.getString("name"));
                r.put("code", q.get("coupon"));
                r.put("credit", ((JSONObject) c).getIntValue("credit") + " %");
                r.put("total", money(plan.getDoubleValue("price") * (100 - ((JSONObject) c).getIntValue("credit")) / 100));
                return r;
            }
            case "POST /user/buy": {
                JSONObject u = me(ex), plan = find(plans, q.get("shop"));
                if (plan == null) return fail("No such plan");
                return buy(u, plan, q.get("coupon"));
            }
            case "GET /user/bought": {
                JSONObject u = me(ex);
                JSONArray list = new JSONArray();
                for (JSONObject o : orders) if (o.getString("userid").equals(u.getString("id"))) list.add(0, o);
                return page(list);
            }
            case "GET /user/money": return ok("ok", "money", money(me(ex).getDoubleValue("money")));
            case "POST /user/payorder":
            case "POST /user/payment/purchase": return createPayment(me(ex), q);
            case "POST /payment/status": {
                me(ex);
                JSONObject p = payments.get(q.get("pid"));
                return p == null ? fail("No such payment") : ok("ok", "result", p.getIntValue("status"));
            }
            case "GET /notice": return ok("ok", "data", notices.isEmpty() ? null : notices.get(notices.size() - 1));
            case "GET /user/invite": return invite(me(ex));
            case "POST /getShareUrl": {
                JSONObject u = session(ex);
                return ok("ok", "shareUrl", base + "/auth/register" + (u == null ? "" : "?code=" + u.getString("inviteCode")));
            }
            case "POST /user/checkin": return checkIn(me(ex), q);
            case "GET /user/ticket": {
                JSONObject u = me(ex);
                JSONArray list = new JSONArray();
                for (JSONObject t : tickets) if (t.getIntValue("rootid") == 0 && t.getString("userid").equals(u.getString("id"))) list.add(0, t);
                return page(list);
            }
            case "POST /user/ticket": {
                JSONObject u = me(ex);
                if (blank(q.get("title")) || blank(q.get("content"))) return fail("Title and content are required");
                JSONObject t = ticket(u, "0", q.get("title"), q.get("content"));
                return ok("Ticket submitted", "id", t.getString("id"));
            }
        }
        if ((m = Pattern.compile("/user/ticket/(\\w+)(/view)?").matcher(path)).matches()) {
            JSONObject u = me(ex), t = find(tickets, m.group(1));
            if (t == null || !t.getString("userid").equals(u.getString("id")) || t.getIntValue("rootid") != 0) return fail("No such ticket");
            if (m.group(2) != null && method.equals("GET")) {
                JSONArray list = new JSONArray();
                for (JSONObject r : tickets) if (r == t || r.getString("rootid").equals(t.getString("id"))) list.add(r);
                return page(list);
            }
            if (!method.equals("PUT") || m.group(2) != null) throw new Http(405, fail("Method not allowed"));
            if (!blank(q.get("content"))) ticket(u, t.getString("id"), t.getString("title"), q.get("content"));
            int st = q.containsKey("status") ? Integer.parseInt(q.get("status")) : 1;
            for (JSONObject r : tickets) if (r == t || r.getString("rootid").equals(t.getString("id"))) r.put("status", st);
            return ok(st == 0 ? "Ticket closed" : "Reply submitted");
        }
        if (method.equals("POST") && (m = Pattern.compile("/password/token/(\\w+)").matcher(path)).matches()) {
            String email = resets.get(m.group(1));
            if (email == null) return fail("The link has expired");
            String bad = checkPassword(q.get("password"), q.get("repasswd"));
            if (bad != null) return fail(bad);
            users.get(email).put("passwd", q.get("password"));
            resets.remove(m.group(1));
            return ok("Password reset");
        }
        if (method.equals("GET") && (m = Pattern.compile("/link/(\\w+)").matcher(path)).matches()) return subscription(m.group(1));
        if (method.equals("GET") && (m = Pattern.compile("/pay/(\\w+)").matcher(path)).matches()) {
            JSONObject p = payments.get(m.group(1));
            if (p == null) throw new Http(404, "no such payment");
            return "Payment " + p.getString("pid") + ": " + money(p.getDoubleValue("amount")) + (p.getIntValue("status") == 1 ? " paid" : " unpaid");
        }
        if (method.equals("GET") && (m = Pattern.compile("/avatar/(\\w+)\\.png").matcher(path)).matches()) return avatar(m.group(1));
        if (method.equals("GET") && path.startsWith("/androidpackagenamelist/") && path.endsWith("/proxy.txt"))
            return String.join("\n", proxyPackages);
        throw new Http(404, fail("Not found: " + path));
    }

    // ---- accounts --------------------------------------------------------------------------------------------

    private JSONObject session(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList()))
            for (String part : header.split("[;,]")) {
                String p = part.trim();
                if (p.startsWith(COOKIE + "=") && sessions.containsKey(p.substring(COOKIE.length() + 1)))
                    return users.get(sessions.get(p.substring(COOKIE.length() + 1)));
            }
        return null;
    }

    private JSONObject me(HttpExchange ex) {
        JSONObject u = session(ex);
        if (u == null) throw new Http(401, fail("Please sign in first", -1));
        if (u.getBooleanValue("disabled")) throw new Http(403, fail("This account is disabled", -1));
        return u;
    }

    private Object signIn(HttpExchange ex, Map<String, String> q, boolean captchaChecked) {
        // Any non-blank recaptcha or geetest_challenge value passes this check, and the same test
        // appears in register and checkIn. Nothing is verified with a captcha provider, which a
        // real captcha check does.
        if (captchaChecked && captcha && blank(q.get("recaptcha")) && blank(q.get("geetest_challenge")))
            return fail("Please complete the captcha");
        JSONObject u = users.get(q.get("email"));
        if (u == null || !u.getString("passwd").equals(q.get("passwd"))) return fail("Wrong email or password");
        if (u.getBooleanValue("disabled")) return fail("This account is disabled");
        JSONObject r = ok("Signed in");
        r.putAll(userView(u));
        r.put("cookie", startSession(ex, u));
        return r;
    }

    private JSONArray startSession(HttpExchange ex, JSONObject u) {
        String t = token(16);
        sessions.put(t, u.getString("email"));
        String cookie = COOKIE + "=" + t;
        ex.getResponseHeaders().add("Set-Cookie", cookie + "; Path=/; HttpOnly");
        return new JSONArray(Collections.singletonList(cookie));
    }

    private Object sendCode(String email) {
        if (blank(email) || !EMAIL.matcher(email).matches()) return fail("Invalid email address");
        if (users.containsKey(email)) return fail("This email is already registered");
        // Nothing is sent by email here: the six-digit code is only kept in codes and mails, where
        // lastCode and lastMail read it. A real panel mails it, as the reply message says.
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email, code);
        mails.put(email, "Your sign-up code is " + code);
        return ok("A code has been mailed to " + email);
    }

    private Object register(HttpExchange ex, Map<String, String> q) {
        String email = q.get("email"), invite = q.get("code");
        if (captcha && blank(q.get("recaptcha")) && blank(q.get("geetest_challenge"))) return fail("Please complete the captcha");
        if (blank(email) || !EMAIL.matcher(email).matches()) return fail("Invalid email address");
        if (users.containsKey(email)) return fail("This email is already registered");
        if (blank(q.get("name"))) return fail("Please enter a nickname");
        if (config.getIntValue("codeRegister") == 1 && (blank(q.get("emailcode")) || !q.get("emailcode").equals(codes.get(email))))
            return fail("Wrong email code");
        String bad = checkPassword(q.get("passwd"), q.get("repasswd"));
        if (bad != null) return fail(bad);
        JSONObject inviter = null;
        if (!blank(invite)) {
            for (JSONObject o : users.values()) if (invite.equals(o.getString("inviteCode"))) inviter = o;
            if (inviter == null || inviter.getIntValue("invite_num") <= 0) return fail("Invalid invite code");
            inviter.put("invite_num", inviter.getIntValue("invite_num") - 1);
        }
        codes.remove(email);
        JSONObject u = addAccount(email, q.get("passwd"), 0);
        u.put("user_name", q.get("name"));
        u.put("im_type", q.get("imtype"));
        u.put("im_value", q.get("wechat"));
        if (inviter != null) u.put("ref_by", inviter.getString("id"));
        JSONObject r = ok("Registered");
        r.putAll(userView(u));
        r.put("cookie", startSession(ex, u));
        return r;
    }

    private Object reset(String email) {
        if (blank(email) || !users.containsKey(email)) return fail("This email is not registered");
        String t = token(12);
        // The reset link is likewise only stored for lastMail, where a real panel mails it. The
        // token stays valid until a password is set with it, and only then is it removed.
        resets.put(t, email);
        mails.put(email, "Reset your password: " + base + "/password/token/" + t);
        return ok("A reset link has been mailed to " + email);
    }

    private Object changePassword(JSONObject u, Map<String, String> q) {
        if (!u.getString("passwd").equals(q.get("oldpwd"))) return fail("The old password is wrong");
        String bad = checkPassword(q.get("pwd"), q.get("repwd"));
        if (bad != null) return fail(bad);
        u.put("passwd", q.get("pwd"));
        return ok("Password changed");
    }

    private static String checkPassword(String p, String again) {
        if (p == null || p.length() < 8) return "The password needs at least 8 characters";
        return p.equals(again) ? null : "The passwords do not match";
    }

    private JSONObject userView(JSONObject u) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "uuid", "email", "user_name", "im_type", "im_value", "class", "transfer_enable", "u", "d", "inviteCode", "plan"})
            v.put(k, u.get(k));
        v.put("money", money(u.getDoubleValue("money")));
        v.put("class_expire", u.getString("class_expire"));
        v.put("vipName", "Lv." + u.getIntValue("class"));
        v.put("subscribe_url", base + "/link/" + u.getString("subToken"));
        return v;
    }

    private Object userInfo(JSONObject u) {
        JSONObject r = ok("ok", "user", userView(u));
        r.put("gravatar", base + "/avatar/" + u.getString("id") + ".png");
        JSONObject info = new JSONObject(true);
        info.put("subUrl", base + "/link/");
        info.put("ssrSubToken", u.getString("subToken"));
        int bought = 0;
        for (JSONObject o : orders) if (o.getString("userid").equals(u.getString("id"))) bought++;
        info.put("bought", bought);
        if (!notices.isEmpty()) info.put("notification", notices.get(notices.size() - 1));
        r.put("info", info);
        String sub = base + "/link/" + u.getString("subToken");
        JSONObject link = new JSONObject(true);
        link.put("clash", sub + "?clash=1");
        link.put("ss", sub + "?sub=2");
        link.put("ssr", sub + "?sub=1");
        link.put("v2ray", sub + "?sub=3");
        link.put("trojan", sub + "?sub=4");
        r.put("subLink", link);
        return r;
    }

    private byte[] avatar(String id) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = id.hashCode() * 0x9E3779B1;
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, ((x / 16 + y / 16) & 1) == 0 ? rgb : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- shop ------------------------------------------------------------------------------------------------

    private JSONObject planList() {
        JSONArray list = new JSONArray();
        for (JSONObject p : plans) if (p.getIntValue("status") == 1) list.add(p);
        return ok("ok", "list", list);
    }

    /** The coupon for this plan, or the reason it is refused. */
    private Object coupon(String code, JSONObject plan) {
        JSONObject c = coupons.get(code);
        if (c == null) return "Invalid coupon";
        if (c.getIntValue("onetime") <= 0) return "This coupon has been used up";
        String shops = c.getString("shop");
        if (!shops.isEmpty() && !("," + shops + ",").contains("," + plan.getString("id") + ",")) return "This coupon does not apply to this plan";
        return c;
    }

    private JSONObject buy(JSONObject u, JSONObject plan, String code) {
        double price = plan.getDoubleValue("price");
        JSONObject c = null;
        if (!blank(code)) {
            Object r = coupon(code, plan);
            if (r instanceof String) return fail((String) r);
            c = (JSONObject) r;
            price = price * (100 - c.getIntValue("credit")) / 100;
        }
        price = Math.round(price * 100) / 100.0;
        if (u.getDoubleValue("money") < price) return fail("Your balance is short: the total is " + money(price));
        u.put("money", u.getDoubleValue("money") - price);
        if (c != null) c.put("onetime", c.getIntValue("onetime") - 1);
        JSONObject content = JSON.parseObject(plan.getString("content"));
        long now = System.currentTimeMillis();
        u.put("class", Integer.parseInt(content.getString("class")));
        u.put("class_expire", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now + Long.parseLong(content.getString("class_expire")) * 86_400_000L)));
        u.put("transfer_enable", Long.parseLong(content.getString("bandwidth")) * GB);
        u.put("u", 0L);
        u.put("d", 0L);
        u.put("plan", plan.getString("name"));
        JSONObject o = new JSONObject(true);
        o.put("id", String.valueOf(seq++));
        o.put("userid", u.getString("id"));
        o.put("shopid", plan.getString("id"));
        o.put("shop", plan);
        o.put("coupon", code == null ? "" : code);
        o.put("price", money(price));
        o.put("datetime", now);
        orders.add(o);
        JSONObject inviter = u.containsKey("ref_by") ? find(new ArrayList<>(users.values()), u.getString("ref_by")) : null;
        if (inviter != null) {
            double back = Math.round(price * paybackRate) / 100.0;
            inviter.put("money", inviter.getDoubleValue("money") + back);
            JSONObject b = new JSONObject(true);
            b.put("id", String.valueOf(seq++));
            b.put("total", money(price));
            b.put("user_id", u.getString("id"));
            b.put("ref_by", inviter.getString("id"));
            b.put("ref_get", money(back));
            b.put("datetime", now / 1000);
            paybacks.add(b);
        }
        return ok("Purchased " + plan.getString("name"), "id", o.getString("id"));
    }

    private JSONObject createPayment(JSONObject u, Map<String, String> q) {
        double amount;
        try { amount = Double.parseDouble(blank(q.get("price")) ? q.get("amount") : q.get("price")); } catch (Exception e) { amount = 0; }
        if (amount <= 0) return fail("Invalid amount");
        JSONObject p = new JSONObject(true);
        p.put("pid", token(10));
        p.put("email", u.getString("email"));
        p.put("amount", amount);
        p.put("shopid", q.get("shopid"));
        p.put("coupon", q.get("coupon_code"));
        p.put("type", q.get("type"));
        p.put("status", 0);
        payments.put(p.getString("pid"), p);
        JSONObject r = ok("Payment created");
        r.put("pid", p.getString("pid"));
        r.put("url", base + "/pay/" + p.getString("pid"));
        r.put("type", q.get("type"));
        r.put("amount", money(amount));
        r.put("data", JSON.parseObject(JSON.toJSONString(r)));
        return r;
    }

    // ---- invite, check-in, tickets, subscription ----------------------------------------------------------

    private JSONObject invite(JSONObject u) {
        JSONArray list = new JSONArray();
        double sum = 0;
        for (JSONObject b : paybacks) if (b.getString("ref_by").equals(u.getString("id"))) { list.add(0, b); sum += b.getDoubleValue("ref_get"); }
        JSONObject r = ok("ok", "code", JSON.parseObject("{\"code\":\"" + u.getString("inviteCode") + "\"}"));
        r.put("code_payback", String.valueOf(paybackRate));
        r.put("host", base);
        r.put("invite_num", u.getIntValue("invite_num"));
        JSONObject pb = page(list).getJSONObject("data");
        r.put("paybacks", pb);
        r.put("paybacks_sum", money(sum));
        return r;
    }

    private Object checkIn(JSONObject u, Map<String, String> q) {
        if (captcha && blank(q.get("recaptcha")) && blank(q.get("geetest_challenge"))) return fail("Please complete the captcha");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (today.equals(u.getString("last_checkin"))) return fail("You have already checked in today");
        int gain = 10 + random.nextInt(91);
        u.put("last_checkin", today);
        u.put("transfer_enable", u.getLongValue("transfer_enable") + gain * MB);
        JSONObject r = ok("Checked in: got " + gain + " MB");
        r.put("traffic", gain + "MB");
        return r;
    }

    private JSONObject ticket(JSONObject u, String root, String title, String content) {
        JSONObject t = new JSONObject(true);
        t.put("id", String.valueOf(seq++));
        t.put("rootid", root);
        t.put("userid", u.getString("id"));
        t.put("title", title);
        t.put("content", content);
        t.put("status", 1);
        t.put("datetime", System.currentTimeMillis() / 1000);
        tickets.add(t);
        return t;
    }

    /** The subscription document: Base64 of the share links of the nodes the user's level reaches, names in #fragment. */
    private Object subscription(String token) {
        JSONObject u = null;
        for (JSONObject o : users.values()) if (token.equals(o.getString("subToken"))) u = o;
        if (u == null) throw new Http(404, "no such subscription");
        StringBuilder s = new StringBuilder();
        for (JSONObject n : nodes)
            if (n.getIntValue("level") <= u.getIntValue("class"))
                s.append("ss://").append(b64("aes-256-gcm:" + u.getString("uuid"))).append('@').append(n.getString("server")).append(':')
                        .append(n.getIntValue("port")).append('#').append(URLEncoder.encode(n.getString("name"), StandardCharsets.UTF_8).replace("+", "%20")).append('\n');
        return b64(s.toString());
    }

    // ---- helpers -------------------------------------------------------------------------------------------

    private static JSONObject ok(String msg, Object... kv) {
        JSONObject r = fail(msg, 1);
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static JSONObject fail(String msg) { return fail(msg, 0); }

    private static JSONObject fail(String msg, int ret) {
        JSONObject r = new JSONObject(true);
        r.put("ret", ret);
        r.put("msg", msg);
        return r;
    }

    /** The panel's paged list, first page: {"ret":1,"data":{"total":n,"data":[...]}}. */
    private JSONObject page(JSONArray list) {
        JSONObject d = new JSONObject(true);
        d.put("total", list.size());
        // Only the first pageSize rows are ever returned, because no page parameter is read. A
        // real panel serves later pages when they are asked for.
        d.put("data", new JSONArray(list.subList(0, Math.min(list.size(), pageSize))));
        return ok("ok", "data", d);
    }

    private static JSONObject find(List<JSONObject> list, String id) {
        for (JSONObject o : list) if (o.getString("id").equals(id)) return o;
        return null;
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static String money(double d) { return String.format(Locale.US, "%.2f", d); }

    private static String b64(String s) { return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
