/*
 * Stands in for the app's HTTPS API servers (the ~60 placeholder hosts of the URL literals).
 * Answers by path, whatever the host, from the data file given on the command line (data.json),
 * with TLS from keystore.p12 beside it; the public part of that key is res/raw/api2 (truststore.p12 holds it
 * for the JVM's own HTTPS clients: -Djavax.net.ssl.trustStore). Picture paths get picture.png beside it.
 * Plain JDK (com.sun.net.httpserver) and Gson only.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {

    public static final int DEFAULT_PORT = 443;
    private static final char[] STORE_PASSWORD = "changeit".toCharArray();
    private static ApiServer running;

    private final HttpsServer httpsServer;
    private final Api api;
    /** read by ProgramStartTest (reflection) to switch the advert of the data it serves */
    private final Store store;

    /**
     * args: data file [port] [key store]. The key store defaults to keystore.p12 beside the data file.
     */
    public static void main(String[] args) throws Exception {
        String data = args.length > 0 ? args[0] : "stubs/server/data.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        String keyStore = args.length > 2 ? args[2] : null;
        ApiServer server = new ApiServer(new File(data), port, keyStore == null ? null : new File(keyStore));
        System.out.println("API stand-in listening on https://127.0.0.1:" + port + " with " + data);
    }

    /**
     * Starts the server once per JVM (for tests: call it from outside Robolectric's class loaders,
     * e.g. a JUnit RunListener); later calls return the running one. When the port is taken
     * (another copy already serves it) it returns null. Data file and port come from the system
     * properties stubserver.data (default stubs/server/data.json) and stubserver.port (443).
     */
    public static synchronized ApiServer startOnce() throws Exception {
        if (running == null) {
            File data = new File(System.getProperty("stubserver.data", "stubs/server/data.json"));
            int port = Integer.parseInt(System.getProperty("stubserver.port", String.valueOf(DEFAULT_PORT)));
            try {
                running = new ApiServer(data, port, null);
            } catch (BindException e) {
                log("port " + port + " is taken, assuming the stand-in already runs there");
                return null;
            }
        }
        return running;
    }

    public ApiServer(File data, int port, File keyStoreFile) throws Exception {
        if (keyStoreFile == null) {
            keyStoreFile = new File(data.getAbsoluteFile().getParentFile(), "keystore.p12");
        }
        store = new Store(data);
        api = new Api(store);
        httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStoreFile)));
        httpsServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        httpsServer.setExecutor(Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "api-stand-in");
                t.setDaemon(true);
                return t;
            }
        }));
        httpsServer.start();
        // JSSE sets up its TLS groups on first use: do it now, before Robolectric puts Conscrypt first among the
        // security providers (JSSE's setup fails under it and every request would go unanswered).
        httpsServer.getHttpsConfigurator().getSSLContext().createSSLEngine().getSupportedCipherSuites();
    }

    public void stop() {
        httpsServer.stop(0);
    }

    private static SSLContext sslContext(File keyStoreFile) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(keyStoreFile);
        try {
            keyStore.load(in, STORE_PASSWORD);
        } finally {
            in.close();
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, STORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Req req = readRequest(exchange);
            Object answer = api.answer(req);
            if (answer == null) {
                status = 404;
                out = "{\"state\":\"error\",\"message\":\"not found\",\"special\":\"\"}".getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                // a report (PDF) or the picture file (PNG)
                type = ((byte[]) answer)[0] == '%' ? "application/pdf" : "image/png";
                out = (byte[]) answer;
            } else if (answer instanceof String) {
                type = "text/html; charset=utf-8";
                out = ((String) answer).getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            }
            log(req.method + " " + exchange.getRequestURI() + " -> " + status);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = "{\"state\":\"error\",\"message\":\"服务器异常\",\"special\":\"\"}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private static void log(String line) {
        if (!"false".equals(System.getProperty("stubserver.log"))) {
            System.out.println("[api stand-in] " + line);
        }
    }

    private static Req readRequest(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        req.path = URLDecoder.decode(rawPath, "UTF-8");
        req.query = parseQuery(exchange.getRequestURI().getRawQuery());
        req.token = exchange.getRequestHeaders().getFirst("X-Auth-Token");
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buf.write(chunk, 0, n);
        }
        String body = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            try {
                req.body = GSON.fromJson(body, JsonObject.class);
            } catch (RuntimeException e) {
                req.body = null;
            }
        } else if (body.startsWith("[")) {
            try {
                req.bodyArray = GSON.fromJson(body, JsonArray.class);
            } catch (RuntimeException e) {
                req.bodyArray = null;
            }
        } else if (body.length() > 0 && !body.startsWith("--")) {
            req.query.putAll(parseQuery(body));
        }
        if (req.body == null) {
            req.body = new JsonObject();
        }
        if (req.bodyArray == null) {
            req.bodyArray = new JsonArray();
        }
        return req;
    }

    static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.length() == 0) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException e) {
                map.put(key, value);
            }
        }
        return map;
    }

    /** One request: path (decoded), query and form values, JSON body, the caller's token. */
    static class Req {
        String method;
        String path;
        Map<String, String> query;
        JsonObject body;
        /** a body that is a JSON array (search/linkman) */
        JsonArray bodyArray;
        String token;

        /** A value from the query, then from the JSON body; null when absent or empty. */
        String get(String... names) {
            for (String name : names) {
                String v = query.get(name);
                if (v == null && body.has(name) && !body.get(name).isJsonNull()) {
                    JsonElement e = body.get(name);
                    v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
                if (v != null && v.length() > 0 && !"null".equals(v)) {
                    return v;
                }
            }
            return null;
        }

        int getInt(int fallback, String... names) {
            String v = get(names);
            try {
                return v == null ? fallback : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The path part after prefix, without a trailing ".json"; "" when none. */
        String tail(String prefix) {
            String t = path.length() > prefix.length() ? path.substring(prefix.length()) : "";
            if (t.startsWith("/")) {
                t = t.substring(1);
            }
            if (t.endsWith(".json")) {
                t = t.substring(0, t.length() - 5);
            }
            return t;
        }
    }
}
