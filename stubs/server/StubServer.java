/*
 * Stand-in for the app's backend, which can't be had. A small HTTP server (the JDK's
 * com.sun.net.httpserver, Gson for JSON) that answers every path of com.garberex.aks.net.API from
 * in-memory state: what one call writes, the next read returns. This file holds the framework:
 * start/stop, routing, form and multipart parsing, replies, and GET of stored uploads.
 * It also stands in for WeChat's OAuth web API (GET sns/..., in AccountRoutes), which can't be reached.
 * Routes: AccountRoutes, ShopRoutes, ActivityRoutes, OldRoutes; data and seed: State.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    /** Every draw (codes, prizes, red packets, bargain cuts, sign-in rewards) comes from here. */
    static Random rnd = new Random();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Makes the draws repeatable. */
    public static void random(long seed) {
        rnd = new Random(seed);
    }

    interface Route {
        Map<String, Object> handle(Req r);
    }

    /** A refusal: answered as {status:0, msg, data}. */
    static class Refuse extends RuntimeException {
        final Object data;

        Refuse(String msg) {
            this(msg, null);
        }

        Refuse(String msg, Object data) {
            super(msg);
            this.data = data;
        }
    }

    /** One request: its form fields (urlencoded or multipart text parts) and uploaded files. */
    static class Req {
        final State db;
        final Map<String, String> f = new HashMap<>();
        final List<State.Upload> files = new ArrayList<>();

        Req(State db) {
            this.db = db;
        }

        boolean has(String k) {
            return f.containsKey(k);
        }

        String s(String k) {
            String v = f.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) {
            String v = s(k);
            if (v.isEmpty()) throw new Refuse(msg);
            return v;
        }

        int i(String k) {
            String v = s(k);
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        }

        long cents(String k) {
            String v = s(k);
            return v.isEmpty() ? 0 : Math.round(Double.parseDouble(v) * 100);
        }

        State.User user() {
            State.User u = db.users.get(i("user_id"));
            if (u == null) throw new Refuse("用户不存在");
            return u;
        }

        /** The user of user_id, when token is that user's current token. */
        State.User authed() {
            State.User u = user();
            if (u.token == null || !u.token.equals(s("token"))) throw new Refuse("登录已失效，请重新登录");
            return u;
        }

        /** Rows page..limit of a list (page from 1). */
        <T> List<T> page(List<T> all, String limitKey) {
            int page = Math.max(1, i("page")), limit = i(limitKey);
            if (limit <= 0) return all;
            int from = Math.min(all.size(), (page - 1) * limit);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return m("status", 1, "msg", msg, "data", data);
    }

    static Map<String, Object> ok(Object data) {
        return ok("ok", data);
    }

    /** A paged list in the old ListModel shape: {list, data, max_page, total}. */
    static Map<String, Object> listModel(Req r, List<?> all, String limitKey) {
        int limit = r.i(limitKey);
        int max = limit <= 0 ? 1 : Math.max(1, (all.size() + limit - 1) / limit);
        List<?> rows = r.page(all, limitKey);
        return m("list", rows, "data", rows, "max_page", max, "total", all.size());
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> gets = new HashMap<>();
    final State db;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "stub-server");
            t.setDaemon(true);
            return t;
        });
        db = new State("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        AccountRoutes.register(this);
        ShopRoutes.register(this);
        ActivityRoutes.register(this);
        OldRoutes.register(this);
        http.createContext("/", ex -> {
            try {
                serve(ex);
            } catch (Throwable t) {
                send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String baseUrl() {
        return db.base;
    }

    /** The SMS code last sent to a phone: what the user reads on that phone. */
    public String sentCode(String mobile) {
        return db.smsCodes.get(mobile);
    }

    /**
     * For tests only: WeChat grants an app authorisation to its user (openid, nickname); returns the
     * auth code WeChat hands the app, which sns/oauth2/access_token exchanges once for that openid.
     */
    public String wxCode(String openid, String nickname) {
        synchronized (db) {
            String code = Long.toHexString(rnd.nextLong());
            db.wxNames.put(openid, nickname);
            db.wxCodes.put(code, openid);
            return code;
        }
    }

    /** For tests only: the pay provider's notice that an order was paid (no app path sends it). */
    public void paid(String orderNo) {
        synchronized (db) {
            db.paid(db.orderByNo(orderNo));
        }
    }

    /** For tests only: the merchant ships an order by an express company (no app path does). */
    public void ship(String orderNo, int expressId, String expressNum) {
        synchronized (db) {
            State.Order o = db.orderByNo(orderNo);
            o.expressId = expressId;
            o.expressNum = expressNum;
            o.status = o.old ? 3 : 4;
            db.shipments.put(State.shipKey(expressId, expressNum), State.now());
        }
    }

    /** For tests only: the merchant agrees to the after-sale case of an order (no app path does). */
    public void agree(String orderNo) {
        synchronized (db) {
            int order = db.orderByNo(orderNo).id;
            for (State.Case c : db.cases.values()) {
                if (c.order == order && c.status == 1) {
                    c.status = 2;
                    c.records.add(State.now());
                }
            }
        }
    }

    /** For tests only: money paid into a user's balance from outside the app (no app path tops up). */
    public void topUp(String mobile, double yuan) {
        synchronized (db) {
            db.credit(db.byMobile(mobile), Math.round(yuan * 100), "充值", false);
        }
    }

    /** For tests only: publishes a new app version, what user/user/version answers from now on. */
    public void release(String version) {
        db.version = version;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    /** A GET path; its query parameters are the request's fields. */
    void onGet(String path, Route route) {
        gets.put(path, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String method = ex.getRequestMethod();
        boolean get = "GET".equals(method);
        if (get && !gets.containsKey(path)) {
            State.Upload u;
            synchronized (db) {
                u = db.uploads.get(path);
            }
            if (u == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, u.type, u.bytes);
            return;
        }
        Route route = (get ? gets : routes).get(path);
        if (route == null || !(get || "POST".equals(method))) {
            send(ex, 404, "application/json; charset=utf-8",
                    GSON.toJson(m("status", 0, "msg", "not found: " + path)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        Req r = new Req(db);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (get) {
            parseForm(ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery(), r.f);
        } else if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, type, r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.f);
        }
        Map<String, Object> out;
        synchronized (db) {
            try {
                out = route.handle(r);
            } catch (Refuse e) {
                out = m("status", 0, "msg", e.getMessage(), "data", e.data);
            } catch (NumberFormatException e) {
                out = m("status", 0, "msg", "参数错误", "data", null);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String body, Map<String, String> into) throws UnsupportedEncodingException {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** multipart/form-data: text parts become fields, parts with a filename become uploads. */
    static void parseMultipart(byte[] body, String contentType, Req r) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int from = headEnd + 4, to = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, to - from)];
            System.arraycopy(body, from, content, 0, content.length);
            String name = headerParam(head, "name"), file = headerParam(head, "filename"), type = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            }
            if (file != null) r.files.add(new State.Upload(file, type, content));
            else if (name != null) r.f.put(name, new String(content, StandardCharsets.UTF_8));
            at = next;
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return mt.find() ? mt.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
