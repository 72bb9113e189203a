/*
 * Stand-in server for the program's APIs: the super app's operator API, the legacy screens' API,
 * the ring-back-tone API, the Islamic content API and the video API, which can't be had here. It
 * listens on loopback only (the JDK's HttpServer) and answers every endpoint that a Retrofit
 * interface in the build declares (Router), computing each answer from its state and the request
 * (Api and the per-API handlers) in the shape of the DTO the interface returns (Shapes).
 *
 * Prefixes: the operator and legacy APIs are served at the root (their paths are absolute), the
 * others under /rbt/, /noor/ and /binge/; a path that has no prefix is matched against all of them.
 * Beside the APIs: GET /pay/{invoice} (the payment page: never paid), GET /bill/{bill}.pdf (a bill's
 * file), GET /stub/sms?msisdn= (the messages sent, the OTP among them) and
 * /stub/accounts?msisdn=[&balance=&points=] (an account, set when given), for tests that reach the
 * server only over HTTP.
 *
 * Start: java -cp <app classes + libraries> stubserver.StubServer [port] (default: the port of the
 * setting robi.server, else 8089). From a test: StubServer s = StubServer.start(0); then point the
 * program at s.url() (System.setProperty("robi.server", s.url()) before BuildConfig loads); s.stop().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final State state = new State();
    /** While set, requests are dropped unanswered, as by a server that can't be reached (the app's offline path). */
    public volatile boolean down;
    /** While set, every request is answered 419 with this body (title, message), as in a maintenance window. */
    public volatile JsonObject maintenance;
    final Router router;
    private final HttpServer http;
    private final ExecutorService threads;

    private StubServer(int port) throws IOException {
        router = new Router(Arrays.asList(new OperatorApi(), new LegacyApi(), new RbtApi(), new NoorApi(), new BingeApi()));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(threads);
        http.createContext("/", this::handle);
    }

    /** Starts the server on loopback; port 0 takes any free port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e.getMessage(), e);
        }
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server's base URL, "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The base URL of one API: "operator", "legacy", "rbt", "noor" or "binge". */
    public String url(String api) {
        for (Api a : router.apis) {
            if (a.getClass().getSimpleName().toLowerCase().startsWith(api.toLowerCase())) {
                return a.prefix().isEmpty() ? url() : url() + a.prefix() + "/";
            }
        }
        throw new IllegalArgumentException("no API " + api);
    }

    /**
     * Points the program's settings at this server: robi.server (the operator and legacy APIs),
     * vallevel.server.url (ring-back tones), noor.base_url and binge.base_url. Call it before the
     * classes that read them load.
     */
    public StubServer setProperties() {
        System.setProperty("robi.server", url());
        System.setProperty("vallevel.server.url", url("rbt"));
        System.setProperty("noor.base_url", url("noor"));
        System.setProperty("binge.base_url", url("binge"));
        return this;
    }

    /** The number of endpoints read from the interfaces in the build. */
    public int endpoints() {
        return router.endpoints.size();
    }

    public static void main(String[] args) {
        int port = 8089;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else {
            int p = URI.create(System.getProperty("robi.server", "http://127.0.0.1:8089/")).getPort();
            if (p > 0) port = p;
        }
        StubServer s = start(port);
        System.out.println("stub server at " + s.url() + " (" + s.endpoints() + " endpoints)");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        if (down) {
            ex.close();
            return;
        }
        if (maintenance != null) {
            json(ex, 419, maintenance);
            ex.close();
            return;
        }
        try {
            String verb = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getRawPath();
            JsonObject params = new JsonObject();
            form(ex.getRequestURI().getRawQuery(), params);
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = body(text, headers.getOrDefault("content-type", ""), params);

            if (verb.equals("GET") && path.startsWith("/pay/")) {
                JsonObject inv = state.invoices.get(path.substring(5));
                send(ex, inv == null ? 404 : 200, "text/html; charset=utf-8",
                        ("<html><body><p>Payment " + (inv == null ? "not found" : inv.get("invoice_id").getAsString() + ": not paid")
                                + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (verb.equals("GET") && path.matches("/bill/[^/]+\\.pdf")) {
                send(ex, 200, "application/pdf", pdf("Bill " + path.substring(6, path.length() - 4)));
                return;
            }
            if (verb.equals("GET") && path.equals("/stub/sms")) {
                JsonArray out = new JsonArray();
                String n = State.normalize(params.has("msisdn") ? params.get("msisdn").getAsString() : null);
                synchronized (state) {
                    for (State.Sms sms : state.outbox) {
                        if (n != null && !n.equals(sms.msisdn)) continue;
                        JsonObject o = new JsonObject();
                        o.addProperty("msisdn", sms.msisdn);
                        o.addProperty("text", sms.text);
                        o.addProperty("otp", sms.code);
                        out.add(o);
                    }
                }
                json(ex, 200, out);
                return;
            }

            if (path.equals("/stub/accounts")) {
                // tests that can't reach this object (another class loader) read and set accounts here
                State.Account a = state.account(params.has("msisdn") ? params.get("msisdn").getAsString() : null);
                synchronized (state) {
                    if (params.has("balance")) a.balance = params.get("balance").getAsDouble();
                    if (params.has("points")) a.points = params.get("points").getAsInt();
                    JsonObject o = new JsonObject();
                    o.addProperty("msisdn", a.msisdn);
                    o.addProperty("balance", a.balance);
                    o.addProperty("points", a.points);
                    JsonArray packs = new JsonArray();
                    for (JsonObject p : a.packs) packs.add(p);
                    o.add("packs", packs);
                    o.add("profile", a.profile.deepCopy());
                    json(ex, 200, o);
                }
                return;
            }

            Map.Entry<Router.Endpoint, Map<String, String>> found = router.find(verb.equals("HEAD") ? "HEAD" : verb, path);
            if (found == null && verb.equals("POST") && path.endsWith("/auth/refresh")) {
                // the app builds its token refresh URL itself (no interface names it): answered as a sign-in is
                found = router.find("POST", "/account/api/v1/switch-account");
            }
            if (found == null) {
                JsonObject err = new JsonObject();
                err.addProperty("success", false);
                err.addProperty("status", 404);
                err.addProperty("message", "No endpoint " + verb + " " + path);
                json(ex, 404, err);
                return;
            }
            for (Map.Entry<String, String> p : found.getValue().entrySet()) params.addProperty(p.getKey(), p.getValue());
            String auth = headers.get("authorization");
            String token = auth == null ? null : auth.replaceFirst("(?i)^(bearer|token|basic)\\s+", "").trim();
            for (String k : new String[] {"cred.token", "access_token", "accessToken", "token"}) {
                // the ring-back-tone SDK sends its token as a query parameter
                if ((token == null || !state.tokens.containsKey(token)) && params.has(k) && params.get(k).isJsonPrimitive()
                        && state.tokens.containsKey(params.get(k).getAsString())) token = params.get(k).getAsString();
            }
            Router.Endpoint endpoint = router.fitting(found.getKey(), params);
            Request r = new Request(this, verb, path, endpoint, params, body, headers, token == null || token.isEmpty() ? null : token);
            String owner = token == null ? null : state.tokens.get(token);
            if (owner == null) owner = state.refs.get(r.param(Api.REF));
            String named = r.param(Api.MSISDN);
            // a malformed number that an unsigned request names makes no account (Api sends it no OTP)
            r.account = owner != null || named == null || State.valid(named) ? state.account(owner != null ? owner : named) : new State.Account(named, 0);
            endpoint.api.answer(r);
            reply(ex, r);
        } catch (Exception e) {
            JsonObject err = new JsonObject();
            err.addProperty("success", false);
            err.addProperty("status", 500);
            err.addProperty("message", String.valueOf(e));
            json(ex, 500, err);
        } finally {
            ex.close();
        }
    }

    private void reply(HttpExchange ex, Request r) throws IOException {
        if (r.raw != null) {
            send(ex, r.code, r.rawType == null ? "application/octet-stream" : r.rawType, r.raw);
            return;
        }
        if (r.failed()) {
            json(ex, r.code, r.error);
            return;
        }
        Type type = r.endpoint.answer;
        Class<?> c = Shapes.raw(type);
        String name = c.getName();
        if (c == void.class || c == Void.class || name.equals("kotlin.Unit")) {
            send(ex, r.code == 200 ? 204 : r.code, null, new byte[0]);
        } else if (name.equals("okhttp3.ResponseBody") && r.has("pdf|download|statement|bill_copy|file")) {
            send(ex, r.code, "application/pdf", pdf("Statement for " + r.account.msisdn));
        } else if (c == String.class) {
            send(ex, r.code, "text/plain; charset=utf-8", GSON.toJson(flat(r.values)).getBytes(StandardCharsets.UTF_8));
        } else if (name.equals("okhttp3.ResponseBody")) {
            json(ex, r.code, flat(r.values));
        } else {
            JsonElement out = Shapes.fill(type, r.values);
            for (Router.Endpoint twin : router.twins(r.endpoint)) {
                if (!twin.answer.equals(type)) Shapes.merge(out, Shapes.fill(twin.answer, r.values));
            }
            json(ex, r.code, out);
        }
    }

    private static JsonObject flat(JsonObject values) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : values.entrySet()) if (!e.getValue().isJsonArray() || !e.getKey().equals("items")) out.add(e.getKey(), e.getValue());
        return out;
    }

    /** A one-page PDF holding one line of text. */
    private static byte[] pdf(String line) {
        String content = "BT /F1 12 Tf 72 720 Td (" + line.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void json(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        if (Boolean.getBoolean("stubserver.log")) { // what was asked and answered, for reading a test's log
            String t = new String(bytes, StandardCharsets.UTF_8);
            System.out.println("STUB " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code + " " + t.substring(0, Math.min(t.length(), 600)));
        }
        boolean empty = bytes.length == 0 || ex.getRequestMethod().equalsIgnoreCase("HEAD") || code == 204;
        ex.sendResponseHeaders(code, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Adds "a=1&b=2" to the parameters. */
    private static void form(String raw, JsonObject params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.add(k, new JsonPrimitive(v));
        }
    }

    /** The body: form fields and JSON members go into the parameters as well; multipart text parts too. */
    private static JsonElement body(String text, String type, JsonObject params) {
        String t = type.toLowerCase();
        if (text.isEmpty()) return null;
        if (t.contains("x-www-form-urlencoded")) {
            form(text, params);
            return null;
        }
        if (t.contains("multipart/")) {
            int at = t.indexOf("boundary=");
            if (at >= 0) {
                String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
                for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                    int split = part.indexOf("\r\n\r\n");
                    if (split < 0) continue;
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
                    if (m.find() && !part.substring(0, split).contains("filename=")) {
                        String value = part.substring(split + 4);
                        if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                        params.addProperty(m.group(1), value);
                    }
                }
            }
            return null;
        }
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) params.add(e.getKey(), e.getValue());
                // members of nested objects count as parameters too ({"asset": {"id": ...}})
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonObject()) continue;
                    for (Map.Entry<String, JsonElement> n : e.getValue().getAsJsonObject().entrySet()) {
                        if (n.getValue().isJsonPrimitive() && !params.has(n.getKey())) params.add(n.getKey(), n.getValue());
                    }
                }
            }
            return json;
        } catch (RuntimeException e) {
            return new JsonPrimitive(text);
        }
    }
}
