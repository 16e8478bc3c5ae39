/*
 * Stand-in for the app's back-end API server (the "CPPService", "VerificationService" and
 * "FileService" routes the Android app calls through Retrofit). It is a small working replacement
 * for local runs and tests: data lives in memory, seeded from seed.json beside this file, and
 * every answer is computed from what is stored.
 */
package crmserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.Executors;

public final class CrmServer {
    /** A refused request: answered with HTTP 200 and Result = the message, which the app shows. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        Fail(String msg) { super(msg); }
    }

    interface Route { JsonObject run(Ctx c) throws Exception; }

    /** One request: its input, the company database and employee it is for. */
    static final class Ctx {
        final CrmServer srv;
        final JsonObject in;
        final String path;
        final byte[] raw;
        private final Store.Co co;
        final JsonObject emp;

        Ctx(CrmServer srv, String path, JsonObject in, byte[] raw) {
            this.srv = srv; this.path = path; this.in = in; this.raw = raw;
            Store.Co c = srv.store.byDb(J.s(in, "DBName"));
            if (c == null && !J.s(in, "CompanyName").isEmpty()) c = srv.store.byName(J.s(in, "CompanyName"));
            co = c;
            JsonObject e = null;
            if (c != null) {
                e = c.emp(J.i(in, "EmployeeID"));
                if (e == null) e = c.emp(J.i(in, "OperatorID"));
            }
            emp = e;
        }
        /** The company the request is for; refuses unknown or closed databases. */
        Store.Co co() {
            if (co == null) throw new Fail("账套不存在，请重新登录");
            if (co.closed()) throw new Fail("该账套已注销");
            if (emp != null && J.i(emp, "Disabled") == 1) throw new Fail("该职员已被停用");
            return co;
        }
        /** The calling employee; refuses unknown or disabled ones. */
        JsonObject emp() {
            co();
            if (emp == null) throw new Fail("职员不存在，请重新登录");
            if (J.i(emp, "Disabled") == 1) throw new Fail("该职员已被停用");
            return emp;
        }
        String s(String k) { return J.s(in, k); }
        int i(String k) { return J.i(in, k); }
        double d(String k) { return J.d(in, k); }
        boolean has(String k) { return J.has(in, k); }
        JsonArray a(String k) { return J.a(in, k); }
        int page() { return J.i(in, "Page"); }
        int auth(int menuId, int kind) { return co().hasRight(emp, menuId * 10 + kind) ? 1 : 0; }
    }

    private static final SecureRandom RND = new SecureRandom();
    volatile Store store;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    private CrmServer(int port) throws IOException {
        store = Store.load();
        AuthRoutes.register(this);
        BaseRoutes.register(this);
        DocRoutes.register(this);
        ReportRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    public static CrmServer start(int port) {
        try {
            return new CrmServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Back to the seed data, as if the server had just started. */
    public void reset() { store = Store.load(); }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    /** The last verification code sent to a phone (no SMS can be sent; it is also printed to stdout). */
    public String lastCode(String phone) {
        synchronized (store) { return store.codes.get(phone); }
    }

    /** For tests: a product's stock in a warehouse (all warehouses when empty). */
    public double stockQty(String db, String pTypeId, String kTypeId) {
        synchronized (store) { return store.byDb(db).qty(pTypeId, kTypeId); }
    }

    /** For tests: a stored partner, account (by id) or document (by number), as stored. */
    public com.google.gson.JsonObject record(String db, String id) {
        synchronized (store) {
            Store.Co co = store.byDb(db);
            com.google.gson.JsonObject o = co.btype(id);
            if (o == null) o = co.atype(id);
            if (o == null) o = Store.Co.find(co.docs, "Number", id);
            return o == null ? null : o.deepCopy();
        }
    }

    String newCode(String phone) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        store.codes.put(phone, code);
        System.out.println("[crm-server] verification code for " + phone + ": " + code);
        return code;
    }

    /** Registers a route under "Service/Name"; matching ignores case. */
    void on(String path, Route r) { routes.put(path.toLowerCase(Locale.ROOT), r); }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] raw = ex.getRequestBody().readAllBytes();
        int status = 200;
        JsonObject out;
        String key = path.toLowerCase(Locale.ROOT);
        Route r = routes.get(key);
        if (r == null && key.startsWith("fileservice/file/")) r = routes.get("fileservice/file/*");
        if (r == null) {
            status = 404;
            out = J.obj("Result", "未知接口: " + path, "Error", "not found");
        } else {
            JsonObject in = new JsonObject();
            try {
                String body = new String(raw, StandardCharsets.UTF_8).trim();
                if (body.startsWith("{") && !key.equals("fileservice/upload")) {
                    JsonObject root = JsonParser.parseString(body).getAsJsonObject();
                    JsonObject inner = J.o(root, "input");
                    in = inner != null ? inner : root;
                }
                if (ex.getRequestURI().getQuery() != null)
                    for (String kv : ex.getRequestURI().getQuery().split("&")) {
                        String[] p = kv.split("=", 2);
                        if (!in.has(p[0])) in.addProperty(p[0], p.length > 1 ? java.net.URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
                    }
                synchronized (store) {
                    out = r.run(new Ctx(this, path, in, raw));
                }
                if (out == null) out = new JsonObject();
                if (!out.has("Result")) out.addProperty("Result", "ok");
            } catch (Fail f) {
                out = J.obj("Result", f.getMessage());
            } catch (JsonParseException | IllegalStateException e) {
                status = 400;
                out = J.obj("Result", "请求格式错误: " + e.getMessage());
            } catch (Exception e) {
                status = 500;
                out = J.obj("Result", "服务器错误: " + e);
                e.printStackTrace();
            }
        }
        System.out.println("[crm-server] " + ex.getRequestMethod() + " /" + path + " -> " + status + " " + J.s(out, "Result"));
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (out.has("__raw")) {
            bytes = Base64.getDecoder().decode(J.s(out, "__raw"));
            type = J.s(out, "__type");
        } else {
            bytes = J.GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        CrmServer s = start(port);
        System.out.println(s.baseUrl());
    }
}
