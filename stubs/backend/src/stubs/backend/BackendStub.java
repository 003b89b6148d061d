/*
 * Stand-in for the app's HTTP API server (the host behind RetrofitApiManager.getRetrofitUrl()), which
 * can't be had. A small server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1, with its state
 * in memory (Store, seeded from stubs/backend/data.json). Every answer is computed from the request
 * and that state and comes in the app's envelope {"code":"000","msg","message","status","data"}.
 * Endpoints are registered as path -> handler (StartApi, HomeApi, ...); an area adds its own class
 * and registers it in register(). Started in-process with start() (tests, the start command) or on
 * its own with main().
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class BackendStub {

    /** System property the app reads for its base URL (RetrofitApiManager.getRetrofitUrl). */
    public static final String URL_PROPERTY = "newmusictrend.api.url";

    public static final String OK = "000";

    /** Answers one endpoint: returns the envelope's data, or throws ApiError for an error envelope. */
    public interface Handler {
        Object handle(Request request);
    }

    /** An error envelope: status false, this code and message. */
    public static final class ApiError extends RuntimeException {
        public final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    /** The object storage (obs/BUCKET/NAME, the endpoint StartApi's storage config names): uploaded bytes by path. */
    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static String baseUrl;
    static Store store;

    private BackendStub() {
    }

    /** The handler registered for this path so far, or null. */
    static Handler handler(String path) {
        return ROUTES.get(trim(path));
    }

    /** Registers a handler for a path as the service interfaces write it (a leading slash is ignored). */
    public static void route(String path, Handler handler) {
        ROUTES.put(trim(path), handler);
    }

    private static void register() {
        StartApi.register();
        HomeApi.register();
        BillingApi.register();
        OrderApi.register();
        PlayerApi.register();
        AccountApi.register();
        AlbumApi.register();
        BoxApi.register();
        SocialApi.register();
        WebApi.register();
        MarketApi.register();
        RewardApi.register();
        WalletApi.register();
        BrowseApi.register();
    }

    /** Starts on a free port; returns the base URL, e.g. http://127.0.0.1:PORT/ */
    public static String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (server != null) {
            return baseUrl;
        }
        try {
            store = Store.load(System.getProperty("backend.data", "stubs/backend/data.json"));
            OBJECTS.clear();
            register();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", BackendStub::serve);
            server.setExecutor(Executors.newFixedThreadPool(4, task -> {
                Thread thread = new Thread(task, "backend-stand-in");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        log("listening on " + baseUrl + " (data " + store.source + ")");
        return baseUrl;
    }

    /** Starts the stand-in and points the app at it through the system property. */
    public static String startForApp() {
        String url = start();
        System.setProperty(URL_PROPERTY, url);
        return url;
    }

    /** Opens a session for the user of this phone, as a login does; returns its token (tests that start signed in). */
    public static synchronized String signIn(String phone) {
        return store.openSession(store.userByPhone(phone));
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
            server = null;
            log("stopped");
        }
    }

    public static String url() {
        return baseUrl;
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
        System.out.flush();
    }

    private static String trim(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = trim(exchange.getRequestURI().getPath());
        try {
            if (path.startsWith("img/")) {
                image(exchange, path);
                return;
            }
            if (path.startsWith("music/")) {
                sound(exchange);
                return;
            }
            if (path.startsWith("obs/")) {
                object(exchange, path);
                return;
            }
            Request request = Request.of(exchange, path);
            Handler handler = find(path, request);
            JsonObject envelope;
            if (handler == null) {
                log("unknown path " + exchange.getRequestMethod() + " " + path);
                envelope = envelope("404", "unknown endpoint: " + path, false, null);
            } else {
                try {
                    Object data;
                    synchronized (store) {
                        data = handler.handle(request);
                    }
                    envelope = envelope(OK, "success", true, data);
                } catch (ApiError e) {
                    log(path + " -> " + e.code + " " + e.getMessage());
                    envelope = envelope(e.code, e.getMessage(), false, null);
                }
            }
            send(exchange, 200, "application/json;charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log("failed on " + path + ": " + e);
            send(exchange, 500, "application/json;charset=UTF-8",
                    GSON.toJson(envelope("500", "server error: " + e.getMessage(), false, null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The handler of this path; a registered path may hold {name} segments, which become params. */
    private static Handler find(String path, Request request) {
        Handler handler = ROUTES.get(path);
        if (handler != null) {
            return handler;
        }
        String[] parts = path.split("/");
        for (Map.Entry<String, Handler> route : ROUTES.entrySet()) {
            String[] pattern = route.getKey().split("/");
            if (!route.getKey().contains("{") || pattern.length != parts.length) {
                continue;
            }
            Map<String, String> values = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    values.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
                } else {
                    match = pattern[i].equals(parts[i]);
                }
            }
            if (match) {
                request.params.putAll(values);
                return route.getValue();
            }
        }
        return null;
    }

    private static JsonObject envelope(String code, String msg, boolean status, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.addProperty("status", status);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** Pictures named in the data (img/NAME.png): a plain tile whose colour follows the name. */
    private static void image(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(exchange, 200, "image/png", out.toByteArray());
    }

    /** An uploaded object: PUT stores the request's bytes at this path, GET gives them back. */
    private static void object(HttpExchange exchange, String path) throws IOException {
        if ("PUT".equals(exchange.getRequestMethod())) {
            try (InputStream in = exchange.getRequestBody()) {
                OBJECTS.put(path, in.readAllBytes());
            }
            log("stored " + path);
            send(exchange, 200, "text/plain", "stored".getBytes(StandardCharsets.UTF_8));
        } else if (OBJECTS.containsKey(path)) {
            send(exchange, 200, "application/octet-stream", OBJECTS.get(path));
        } else {
            send(exchange, 404, "text/plain", ("no object " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Songs named in the data (music/ID.wav): one second of silence (8 kHz, 8-bit mono WAV). */
    private static void sound(HttpExchange exchange) throws IOException {
        int samples = 8000;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) {
            wav.put((byte) 0x80);
        }
        send(exchange, 200, "audio/wav", wav.array());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    /** One request: query, form fields and a JSON body (detected by its first character) merged into params. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final JsonElement json;
        public String token;

        private Request(String method, String path, JsonElement json) {
            this.method = method;
            this.path = path;
            this.json = json;
        }

        static Request of(HttpExchange exchange, String path) throws IOException {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            for (String name : new String[]{"token", "access_token", "accessToken"}) {
                if (token == null) {
                    token = exchange.getRequestHeaders().getFirst(name);
                }
            }
            if (token != null && token.toLowerCase().startsWith("bearer ")) {
                token = token.substring(7).trim();
            }
            // The app sends Content-Type x-www-form-urlencoded even with a JSON body.
            JsonElement json = body.startsWith("{") || body.startsWith("[") ? JsonParser.parseString(body) : null;
            Request r = new Request(exchange.getRequestMethod(), path, json);
            r.parseForm(exchange.getRequestURI().getRawQuery());
            if (json == null) {
                r.parseForm(body);
            } else if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    r.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? null : v.toString());
                }
            }
            r.token = token == null || token.isEmpty() ? r.params.get("access_token") : token;
            return r;
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int intParam(String name, int fallback) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError("400", "parameter " + name + " is not a number: " + v);
            }
        }

        /** Parameter that must be present and not empty. */
        public String required(String name) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new ApiError("400", "missing parameter: " + name);
            }
            return v.trim();
        }

        /** The signed-in user of this request's token, or null. */
        public JsonObject user() {
            return store.userByToken(token);
        }

        /** The signed-in user; an error envelope when the request carries no valid token. */
        public JsonObject requireUser() {
            JsonObject user = user();
            if (user == null) {
                throw new ApiError("401", "not signed in");
            }
            return user;
        }
    }

    /** Runs the stand-in on its own: port = first argument or -Dbackend.port (default: a free one). */
    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0));
        log("set -D" + URL_PROPERTY + "=" + baseUrl + " to point the app here; Ctrl-C stops");
        Thread.currentThread().join();
    }
}
