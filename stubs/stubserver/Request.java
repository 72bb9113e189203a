/*
 * Stand-in server for the program's APIs: one request as the handlers see it: the endpoint it
 * reached, its parameters (path, query, form and JSON body fields in one object), the caller's
 * account (from the bearer token, else the msisdn it names, else the default number) and the
 * answer being built (status code and the values the DTO shape is filled from).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public final class Request {
    public final String verb;
    public final String path;
    final Router.Endpoint endpoint;
    public final JsonObject params;
    public final JsonElement body;
    public final Map<String, String> headers;
    public final String token;
    public State.Account account;
    final StubServer server;

    /** The answer: status code, values for the DTO, or a raw body. */
    public int code = 200;
    public final JsonObject values = new JsonObject();
    public byte[] raw;
    public String rawType;

    Request(StubServer server, String verb, String path, Router.Endpoint endpoint, JsonObject params, JsonElement body,
            Map<String, String> headers, String token) {
        this.server = server;
        this.verb = verb;
        this.path = path;
        this.endpoint = endpoint;
        this.params = params;
        this.body = body;
        this.headers = headers;
        this.token = token;
    }

    /** The endpoint's path template, method name and the path asked for, in lower case with "_" for "-", for the handlers' word tests. */
    public String words() {
        return (endpoint.template + " " + endpoint.method.getName() + " " + path).toLowerCase().replace('-', '_');
    }

    public boolean has(String regex) {
        return java.util.regex.Pattern.compile(regex).matcher(words()).find();
    }

    /** The first non-empty parameter among the names (case ignored; "a[]" and "a" alike). */
    public String param(String... names) {
        for (String n : names) {
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                String k = e.getKey().replace("[]", "");
                if (!k.equalsIgnoreCase(n) || !e.getValue().isJsonPrimitive()) continue;
                String v = e.getValue().getAsString();
                if (!v.isEmpty()) return v;
            }
        }
        return null;
    }

    public double amount(String... names) {
        String v = param(names);
        if (v == null) return Double.NaN;
        try {
            return Double.parseDouble(v.replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    public Request put(String key, Object value) {
        if (value == null) values.remove(key);
        else if (value instanceof JsonElement) values.add(key, (JsonElement) value);
        else if (value instanceof Boolean) values.add(key, new JsonPrimitive((Boolean) value));
        else if (value instanceof Number) values.add(key, new JsonPrimitive((Number) value));
        else values.add(key, new JsonPrimitive(value.toString()));
        return this;
    }

    /** The same value under several keys (DTOs name one fact differently). */
    public Request putAll(Object value, String... keys) {
        for (String k : keys) put(k, value);
        return this;
    }

    /** Ends the request with an error status and its reason. */
    public Request fail(int code, String reason) {
        this.code = code;
        error = new JsonObject();
        error.addProperty("success", false);
        for (String k : new String[] {"status", "status_code", "statusCode", "code"}) error.addProperty(k, code);
        for (String k : new String[] {"reason", "message", "detail", "error", "error_message", "msg"}) error.addProperty(k, reason);
        for (java.util.Map.Entry<String, JsonElement> e : error.entrySet()) values.add(e.getKey(), e.getValue());
        return this;
    }

    /** The error body of a failed request. */
    JsonObject error;

    public boolean failed() {
        return code >= 400;
    }

    public State state() {
        return server.state;
    }

    /** The server's own address, for links it hands out (payment pages). */
    public String serverUrl() {
        return server.url();
    }
}
