/*
 * Stand-in server for the program's APIs: the router. It reads the endpoints from the Retrofit
 * interfaces in the build (the classes of each API's packages on the class path), so every
 * endpoint that an interface declares is answered, and finds the endpoint of a request: first
 * within the API whose prefix the path starts with (also without up to two segments after the
 * prefix, which a client may add: /noor/content/...), then among all endpoints (paths that start
 * with "/" replace the base URL's path, so they arrive without a prefix).
 */
package stubserver;

import com.google.gson.JsonObject;
import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Router {

    /** One Retrofit method: its HTTP method and path, and the type its answer is read as. */
    static final class Endpoint {
        final Api api;
        final String verb;
        final String template;
        final Method method;
        final Type answer;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final int literal;

        Endpoint(Api api, String verb, String template, Method method, Type answer) {
            this.api = api;
            this.verb = verb;
            this.template = template;
            this.method = method;
            this.answer = answer;
            StringBuilder re = new StringBuilder("^");
            Matcher m = Pattern.compile("\\{([^}]+)}").matcher(template);
            int at = 0;
            int lit = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(at, m.start())));
                lit += m.start() - at;
                names.add(m.group(1));
                re.append(m.start() == 1 ? "(.+?)" : "([^/]+)");
                at = m.end();
            }
            re.append(Pattern.quote(template.substring(at))).append("/?$");
            lit += template.length() - at;
            this.literal = lit;
            this.pattern = Pattern.compile(re.toString());
        }

        /** The path parameters when the path is this endpoint's, else null. */
        Map<String, String> match(String verb, String path) {
            if (!this.verb.equals(verb)) return null;
            Matcher m = pattern.matcher(path);
            if (!m.matches()) return null;
            Map<String, String> out = new LinkedHashMap<>();
            for (int i = 0; i < names.size(); i++) out.put(names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            return out;
        }
    }

    final List<Api> apis;
    final List<Endpoint> endpoints = new ArrayList<>();

    Router(List<Api> apis) {
        this.apis = apis;
        ClassLoader cl = Router.class.getClassLoader();
        for (Api api : apis) {
            for (String pkg : api.packages()) {
                for (String name : classes(cl, pkg.replace('.', '/'))) {
                    // Retrofit interfaces here are all named ...Service / ...Api / ...Interface: load only those
                    if (!name.substring(name.lastIndexOf('.') + 1).matches("(?i).*(service|api|interface).*")) continue;
                    try {
                        Class<?> c = Class.forName(name, false, cl);
                        if (c.isInterface()) read(api, c);
                    } catch (Throwable ignored) {
                        // a class that does not load in this build is not part of it
                    }
                }
            }
        }
        // literal paths before parameterised ones (".../unlink" before ".../{id}")
        endpoints.sort((a, b) -> Integer.compare(a.names.size(), b.names.size()) != 0
                ? Integer.compare(a.names.size(), b.names.size()) : Integer.compare(b.literal, a.literal));
    }

    private void read(Api api, Class<?> c) {
        for (Method m : c.getDeclaredMethods()) {
            for (Annotation a : m.getAnnotations()) {
                String verb = a.annotationType().getSimpleName();
                if (!a.annotationType().getName().startsWith("retrofit2.http.")) continue;
                String path;
                try {
                    if (verb.equals("HTTP")) {
                        path = (String) a.annotationType().getMethod("path").invoke(a);
                        verb = (String) a.annotationType().getMethod("method").invoke(a);
                    } else if (verb.matches("GET|POST|PUT|DELETE|PATCH|HEAD|OPTIONS")) {
                        path = (String) a.annotationType().getMethod("value").invoke(a);
                    } else {
                        continue;
                    }
                } catch (ReflectiveOperationException e) {
                    continue;
                }
                endpoints.add(new Endpoint(api, verb.toUpperCase(), normalize(path), m, answerType(m)));
            }
        }
    }

    /** "/a/b" from "a/b?x=1", "https://host/a/b/" and "/a/b". */
    static String normalize(String path) {
        String p = path == null ? "" : path;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        Matcher full = Pattern.compile("^[a-zA-Z]+://[^/]*(.*)$").matcher(p);
        if (full.matches()) p = full.group(1);
        if (!p.startsWith("/")) p = "/" + p;
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    /** The type the converter reads the body as: the suspend result or the return type, less Response/Call/Single/... */
    static Type answerType(Method m) {
        Type[] params = m.getGenericParameterTypes();
        Type t = m.getGenericReturnType();
        if (params.length > 0 && Shapes.raw(params[params.length - 1]).getName().equals("kotlin.coroutines.Continuation")) {
            t = Shapes.arg(params[params.length - 1], 0);
        }
        for (int i = 0; i < 4; i++) {
            Class<?> c = Shapes.raw(t);
            String n = c.getName();
            boolean wrapper = n.startsWith("retrofit2.") || n.startsWith("io.reactivex") || n.startsWith("kotlinx.coroutines.")
                    || n.startsWith("androidx.lifecycle.") || n.startsWith("java.util.concurrent.");
            if (!wrapper || c.getTypeParameters().length == 0) break;
            t = Shapes.arg(t, 0);
        }
        return t;
    }

    /** The endpoint of a request and its path parameters, or null. */
    Map.Entry<Endpoint, Map<String, String>> find(String verb, String path) {
        String p = normalize(path);
        for (Api api : apis) {
            String prefix = "/" + api.prefix();
            if (api.prefix().isEmpty() || !(p.equals(prefix) || p.startsWith(prefix + "/"))) continue;
            String rest = p.length() == prefix.length() ? "/" : p.substring(prefix.length());
            // the API's clients may add a service segment of their own (/noor/content/...): try without it too
            for (int i = 0; i < 3 && rest.length() > 1; i++) {
                for (Endpoint e : endpoints) {
                    if (e.api != api) continue;
                    Map<String, String> params = e.match(verb, rest);
                    if (params != null) return Map.entry(e, params);
                }
                int next = rest.indexOf('/', 1);
                if (next < 0) break;
                rest = rest.substring(next);
            }
        }
        for (Endpoint e : endpoints) {
            if (e.template.startsWith("/{")) continue; // "{base}/..." takes any path: only under its API's prefix
            Map<String, String> params = e.match(verb, p);
            if (params != null) return Map.entry(e, params);
        }
        return null;
    }

    /**
     * Of e and its twins, the one whose form/query fields the request sent the most of (e on a tie): getDeclaredMethods
     * has no fixed order, so e, the first one read, may be any of them.
     */
    Endpoint fitting(Endpoint e, JsonObject params) {
        Endpoint best = e;
        int bestSent = sent(e, params);
        for (Endpoint o : twins(e)) {
            int sent = sent(o, params);
            if (sent > bestSent) {
                best = o;
                bestSent = sent;
            }
        }
        return best;
    }

    /** How many of e's form/query fields the request sent. */
    private static int sent(Endpoint e, JsonObject params) {
        int sent = 0;
        for (Annotation[] as : e.method.getParameterAnnotations()) {
            for (Annotation a : as) {
                if (!a.annotationType().getName().matches("retrofit2\\.http\\.(Field|Query|Part)")) continue;
                try {
                    if (params.has((String) a.annotationType().getMethod("value").invoke(a))) sent++;
                } catch (ReflectiveOperationException x) {
                    // no name: counts as not sent
                }
            }
        }
        return sent;
    }

    /** The endpoints declared more than once (same API, verb and path), perhaps read as other types. */
    List<Endpoint> twins(Endpoint e) {
        List<Endpoint> out = new ArrayList<>();
        for (Endpoint o : endpoints) if (o.api == e.api && o.verb.equals(e.verb) && o.template.equals(e.template)) out.add(o);
        return out;
    }

    private static List<String> classes(ClassLoader cl, String dir) {
        List<String> out = new ArrayList<>();
        try {
            Enumeration<URL> roots = cl.getResources(dir);
            for (URL url : Collections.list(roots)) {
                if (url.getProtocol().equals("file")) {
                    File root = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8));
                    walk(root, dir, out);
                } else if (url.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (JarEntry e : Collections.list(jar.entries())) {
                        String n = e.getName();
                        if (n.startsWith(dir + "/") && n.endsWith(".class")) out.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return out;
    }

    private static void walk(File f, String name, List<String> out) {
        File[] files = f.listFiles();
        if (files == null) return;
        for (File c : files) {
            if (c.isDirectory()) walk(c, name + "/" + c.getName(), out);
            else if (c.getName().endsWith(".class")) out.add((name + "/" + c.getName().substring(0, c.getName().length() - 6)).replace('/', '.'));
        }
    }
}
