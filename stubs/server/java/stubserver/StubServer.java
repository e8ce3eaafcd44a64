/*
 * Stand-in for the app's backend (the HTTP API under DyApi.CP_URL with its BaseEntity/BaseResp
 * envelopes, and the WebSocket), for tests and the start command.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP server on 127.0.0.1 answering the app's endpoints from a route table ("VERB path" -> handler).
 * Handlers return the payload; the server wraps it in the envelope, checks the token, and turns an
 * {@link ApiError} or an unknown path into an error envelope.
 */
public final class StubServer {
    /** Route flags: OPEN = no token needed; RESP = a BaseResp service (token invalid = code 403);
     *  BOTH = one path served by both (errno 70010 and code 403). Default: BaseEntity (70010). */
    public static final int OPEN = 1, RESP = 2, BOTH = 4;
    public static final int TOKEN_INVALID = 70010, RESP_TOKEN_INVALID = 403;

    public interface Handler {
        Object handle(Req r);
    }

    /** A failure answered with errno/code {@code code} and the message the app shows. */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: path, merged query/form/JSON parameters, the caller's token and account. */
    public static final class Req {
        public final String method, path;
        public final Map<String, List<String>> params;
        public final JsonElement json;
        public final String token;
        public JsonObject user;

        Req(String method, String path, Map<String, List<String>> params, JsonElement json, String token) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.json = json;
            this.token = token;
        }

        public String str(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        public String need(String name) {
            String v = str(name).trim();
            if (v.isEmpty()) throw new ApiError(40001, "缺少参数 " + name);
            return v;
        }

        public List<String> all(String name) {
            return params.getOrDefault(name, Collections.emptyList());
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in assistant's id. */
        public String me() {
            return Store.str(user, "id");
        }
    }

    private static final class Route {
        final int flags;
        final Handler handler;

        Route(int flags, Handler handler) {
            this.flags = flags;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> qrContents = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public final Store store;
    private HttpServer http;
    private ExecutorService pool;
    private StubSocket socket;
    private long logid;

    public StubServer(Store store) {
        this.store = store;
        Routes.register(this);
    }

    /** Starts the server with the default seed file on {@code port} (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        return start(port, defaultSeed());
    }

    public static StubServer start(int port, Path seed) throws IOException {
        StubServer s = new StubServer(Store.load(seed));
        s.listen(port);
        s.store.locate(s.baseUrl());
        return s;
    }

    /** The file named by the system property stubserver.seed, else stubs/server/seed.json found
     *  from the working directory upwards. */
    public static Path defaultSeed() {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null) return Paths.get(prop);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/seed.json");
            if (Files.exists(p)) return p;
        }
        return Paths.get("stubs/server/seed.json");
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        socket = StubSocket.open(this);
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        if (socket != null) socket.close();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + socket.getPort();
    }

    /** The WebSocket side, to push frames to connected clients. */
    public StubSocket socket() {
        return socket;
    }

    /** The last SMS code sent to {@code phone}, as the person would read it; null if none. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** Adds an endpoint: {@code spec} is "VERB path" as in the Retrofit annotation. */
    public void on(String spec, int flags, Handler h) {
        String[] p = spec.trim().split("\\s+", 2);
        routes.put(p[0].toUpperCase() + " " + normalize(p[1]), new Route(flags, h));
    }

    public void on(String spec, Handler h) {
        on(spec, 0, h);
    }

    private static String normalize(String path) {
        return path.replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
    }

    private void serve(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().matches("/qrcode/[\\w-]+\\.png")) {   // the QR images records link to
            qrImage(ex);
            return;
        }
        if (UploadRoutes.serve(this, ex)) return;   // the picture storage the app uploads to (Qiniu's form upload)
        JsonObject out;
        try {
            out = dispatch(ex);
        } catch (RuntimeException e) {
            out = envelope(500, "服务器错误: " + e, 500);
        }
        byte[] body = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The address of the QR picture {@code name}, which encodes {@code content} (the link it stands for). */
    public String qr(String name, String content) {
        qrContents.put(name, content);
        return baseUrl() + "qrcode/" + name + ".png";
    }

    /** The QR code of what {@link #qr} was given for the file's name (else of the name itself), as a PNG. */
    private void qrImage(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().replaceAll("^/qrcode/|\\.png$", "");
        com.google.zxing.common.BitMatrix m;
        try {
            m = new com.google.zxing.qrcode.QRCodeWriter().encode(qrContents.getOrDefault(name, name),
                    com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++)
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", bytes);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.size());
        try (OutputStream os = ex.getResponseBody()) {
            bytes.writeTo(os);
        }
    }

    private JsonObject dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String path = normalize(ex.getRequestURI().getRawPath());
        Route route = routes.get(method + " " + path);
        if (route == null) return envelope(404, "接口不存在: " + method + " /" + path, 404);

        Map<String, List<String>> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonElement json = null;
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, params);
        } else if (type.startsWith("application/json") && !text.isBlank()) {
            json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        params.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(e.getValue().getAsString());
                    }
                }
            }
        }
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        String token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        for (String k : new String[]{"ass_token", "app_token", "token"}) {
            if (token.isEmpty() && params.containsKey(k)) token = params.get(k).get(0).trim();
        }
        Req req = new Req(method, path, params, json, token);

        synchronized (store) {
            String assId = store.tokens.get(token);
            if (assId != null) req.user = store.find("assistants", "id", assId);
            if (req.user == null && (route.flags & OPEN) == 0) {
                int errno = (route.flags & RESP) != 0 ? RESP_TOKEN_INVALID : TOKEN_INVALID;
                int code = (route.flags & (RESP | BOTH)) != 0 ? RESP_TOKEN_INVALID : TOKEN_INVALID;
                return envelope(errno, "登录已失效，请重新登录", code);
            }
            try {
                return success(route.handler.handle(req));
            } catch (ApiError e) {
                return envelope(e.code, e.getMessage(), e.code);
            }
        }
    }

    private static void parseForm(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private JsonObject success(Object data) {
        JsonElement d = data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data);
        JsonObject o = envelope(0, "success", 200);
        o.add("data", d);
        if (d.isJsonArray()) o.addProperty("total", ((JsonArray) d).size());
        return o;
    }

    /** BaseEntity {errno, errmsg, code, message, servertime, logid}, [success] adds data; BaseResp reads code/message/data.
     *  An error carries no data field: typed calls (BaseEntity<JsonObject>) can't read a null one. */
    private JsonObject envelope(int errno, String msg, int code) {
        JsonObject o = new JsonObject();
        o.addProperty("errno", errno);
        o.addProperty("errmsg", msg);
        o.addProperty("code", code);
        o.addProperty("message", msg);
        o.addProperty("servertime", System.currentTimeMillis() / 1000);
        o.addProperty("logid", ++logid);
        return o;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println("stub server: " + s.baseUrl() + "  websocket: " + s.wsUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
