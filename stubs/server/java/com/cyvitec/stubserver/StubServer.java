// Stand-in for the app's backend (not part of the app): a small HTTP server on 127.0.0.1 with
// in-memory state seeded from stub-server/seed.json, answering in the app's envelope
// {data, morePage, result}. Started by the tests and by the README's run command.
package com.cyvitec.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {
    /** A failed call: answered with result.success=false and the code the app acts on. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request as the routes see it. */
    public static class Call {
        public final String method, path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonElement body = JsonNull.INSTANCE;
        public byte[] raw = new byte[0];
        public Session session;
        public int page = 1, pageSize = 10;
        Boolean hasNextPage;

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String str(String key) {
            if (query.containsKey(key)) return query.get(key);
            if (body.isJsonObject() && body.getAsJsonObject().has(key) && !body.getAsJsonObject().get(key).isJsonNull()) {
                return body.getAsJsonObject().get(key).getAsString();
            }
            return null;
        }

        public JsonObject obj() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** The signed-in account, or W0004 (the app asks the user to log in). */
        public JsonObject account() {
            if (session.loginId == null) throw new Fail("W0004", "请先登录");
            return session.server.accounts.get(session.loginId);
        }

        /** One page of list, by pageNo/pageSize of the request; morePage tells if more follow. */
        public JsonArray page(List<JsonElement> list) {
            String no = str("pageNo"), size = str("pageSize");
            if (no != null) page = (int) Double.parseDouble(no);
            if (size != null) pageSize = (int) Double.parseDouble(size);
            JsonArray out = new JsonArray();
            int from = Math.max(0, (page - 1) * pageSize);
            for (int i = from; i < Math.min(list.size(), from + pageSize); i++) out.add(list.get(i));
            hasNextPage = from + pageSize < list.size();
            return out;
        }
    }

    /** A device token and the account signed in with it, if any. */
    public static class Session {
        final StubServer server;
        public final String token, deviceId;
        public String loginId;

        Session(StubServer server, String token, String deviceId) {
            this.server = server;
            this.token = token;
            this.deviceId = deviceId;
        }
    }

    /** A reply outside the envelope: {success, data}, as the upload answers. */
    public static class Raw {
        final boolean success;
        final JsonElement data;

        public Raw(boolean success, JsonElement data) {
            this.success = success;
            this.data = data;
        }
    }

    /** A reply outside the envelope, sent as it is: a page, or a body of its own shape. */
    public static class Page {
        final String type, body;

        public Page(String type, String body) {
            this.type = type;
            this.body = body;
        }
    }

    public interface Route {
        Object handle(Call call);
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final JsonObject seed;
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, Map<String, Double>> carts = new ConcurrentHashMap<>();
    /** Each account's orders (loginId → orders, in the order placed), as OrderRoutes stores them. */
    public final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    /** Online-payment bills (billCode → bill), as PayRoutes keeps them; unpaid unless a test's own call pays one. */
    public final Map<String, JsonObject> bills = new ConcurrentHashMap<>();
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    /** Routes that answer without a device token (hosts outside the gateway, pages). */
    final java.util.Set<Route> open = new java.util.HashSet<>();
    final Random random = new Random();
    /** Every request the app made, newest last: "METHOD path" and its headers. */
    public final List<Call> requests = new ArrayList<>();
    private HttpServer http;

    public StubServer() {
        this(StubServer.class.getResourceAsStream("/stub-server/seed.json"));
    }

    public StubServer(InputStream seedJson) {
        seed = JsonParser.parseReader(new InputStreamReader(seedJson, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement a : seed.getAsJsonArray("accounts")) {
            accounts.put(a.getAsJsonObject().get("loginId").getAsString(), a.getAsJsonObject());
        }
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        ComplaintRoutes.register(this);
        OrderRoutes.register(this);
        UserRoutes.register(this);
        PlatformRoutes.register(this);
        ShopRoutes.register(this);
        PayRoutes.register(this);
    }

    public void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** A route for every path under prefix; the rest of the path is the call's "pathRest" query value. */
    public void onPrefix(String method, String prefix, Route route) {
        prefixRoutes.put(method + " " + prefix, route);
    }

    public StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The last SMS code sent to phone for codeEnum (what the user reads off the SMS). */
    public String lastSmsCode(String phone, String codeEnum) {
        return smsCodes.get(phone + "/" + codeEnum);
    }

    /** How far the server's clock is ahead of this machine's (a device clock that is off, seen from the server). */
    public long clockAheadMillis;

    long now() {
        return System.currentTimeMillis() + clockAheadMillis;
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The moment the stand-in started: every seeded time falls before it. */
    final LocalDateTime started = LocalDateTime.now();

    /**
     * A seeded time of day, days from the start's day (0 or less). On the start's day itself the
     * time is scaled into the part of the day already gone, so it stays on that day, in the seed's
     * order, and before the start.
     */
    String seededTime(int days, String time) {
        LocalTime t = LocalTime.parse(time);
        if (days == 0) t = LocalTime.ofSecondOfDay((long) (t.toSecondOfDay() * (started.toLocalTime().toSecondOfDay() / 86400.0)));
        return started.toLocalDate().plusDays(days).atTime(t).format(TIME);
    }

    /** Ends every session: the next request with an old token is told its authentication expired. */
    public void expireSessions() {
        sessions.clear();
    }

    /** The account record of loginId, as the server keeps it (a test may set up the store's kind). */
    public JsonObject account(String loginId) {
        return accounts.get(loginId);
    }

    public Session session(String token) {
        return sessions.get(token);
    }

    public synchronized Call lastRequest(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) return requests.get(i);
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        Call call = new Call(ex.getRequestMethod(), path);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) call.query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        ex.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
        call.raw = readAll(ex.getRequestBody());
        String type = call.headers.getOrDefault("content-type", "");
        if (call.raw.length > 0 && type.contains("json")) {
            call.body = JsonParser.parseString(new String(call.raw, StandardCharsets.UTF_8));
        } else if (call.raw.length > 0 && type.contains("x-www-form-urlencoded")) {
            JsonObject form = new JsonObject();
            for (String pair : new String(call.raw, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) form.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
            call.body = form;
        }
        synchronized (this) {
            requests.add(call);
        }
        JsonObject reply = new JsonObject();
        JsonObject result = new JsonObject();
        try {
            Route route = routes.get(call.method + " " + path);
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                    if ((call.method + " " + path).startsWith(e.getKey())) {
                        call.query.put("pathRest", decode(path.substring(e.getKey().length() - call.method.length() - 1)));
                        route = e.getValue();
                    }
                }
            }
            if (route == null && uploads.containsKey(path)) {
                byte[] file = uploads.get(path);
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(file);
                }
                return;
            }
            if (route == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            // the token is asked for at /auth; uploads are signed in their query instead
            if (!open.contains(route) && !path.equals("/gateXdaApi/auth") && !path.startsWith("/gateXdaApi/xsUpload/")) {
                call.session = sessions.get(call.headers.getOrDefault("token", ""));
                if (call.session == null) throw new Fail("W0001", "认证过期");
            }
            Object data = route.handle(call);
            if (data instanceof Page) {
                byte[] page = ((Page) data).body.getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", ((Page) data).type + ";charset=UTF-8");
                ex.sendResponseHeaders(200, page.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(page);
                }
                return;
            }
            if (data instanceof Raw) {
                reply.addProperty("success", ((Raw) data).success);
                reply.add("data", ((Raw) data).data);
                result = null;
            } else {
                reply.add("data", gson.toJsonTree(data));
                result.addProperty("success", true);
            }
            if (call.hasNextPage != null) {
                JsonObject more = new JsonObject();
                more.addProperty("currentPage", call.page);
                more.addProperty("hasNextPage", call.hasNextPage);
                reply.add("morePage", more);
            }
        } catch (Fail f) {
            reply.add("data", JsonNull.INSTANCE);
            result.addProperty("success", false);
            result.addProperty("code", f.code);
            result.addProperty("msg", f.getMessage());
        }
        if (result != null) reply.add("result", result);
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    JsonObject commodity(String id) {
        for (JsonElement c : seed.getAsJsonArray("commodities")) {
            if (c.getAsJsonObject().get("commodityIdStr").getAsString().equals(id)) return c.getAsJsonObject();
        }
        throw new Fail("C0001", "商品不存在");
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
    }

    String newSmsCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    /** The delivery dates from tomorrow on, each with the seed's time ranges. */
    JsonArray deliveryTimes() {
        JsonArray out = new JsonArray();
        JsonObject d = seed.getAsJsonObject("delivery");
        String[] names = {"明天", "后天"};
        for (int i = 0; i < d.get("days").getAsInt(); i++) {
            LocalDate date = LocalDate.now().plusDays(i + 1);
            JsonObject time = new JsonObject();
            time.addProperty("orderTime", date.toString());
            time.addProperty("anotherName", i < names.length ? names[i] : date.getMonthValue() + "月" + date.getDayOfMonth() + "日");
            JsonArray ranges = new JsonArray();
            for (JsonElement r : d.getAsJsonArray("ranges")) {
                JsonObject range = r.getAsJsonObject().deepCopy();
                JsonArray closedDays = range.has("closedDays") ? (JsonArray) range.remove("closedDays") : new JsonArray();
                range.addProperty("disabled", closedDays.contains(new com.google.gson.JsonPrimitive(i + 1)) ? 1 : 0);
                ranges.add(range);
            }
            time.add("deliveryTimeRangeList", ranges);
            out.add(time);
        }
        return out;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Runs the server until killed; prints its address. */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer().start();
        System.out.println("stub server at " + server.url());
        Thread.currentThread().join();
    }
}
