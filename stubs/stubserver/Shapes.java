/*
 * Stand-in server for the program's APIs: builds each answer in the shape of the DTO that the
 * Retrofit method returns (field names from @SerializedName / @SerialName / @Json or the field
 * name), taking the values from the handler's answer: a key found at the same level, else a plain
 * value of an enclosing level (so a balance or msisdn reaches every field of that name), else the
 * catalogue list whose items share the most keys with the list's element type, else an empty value.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Shapes {
    
    /** The JSON of {@code type} filled from {@code values}. */
    static JsonElement fill(Type type, JsonObject values) {
        Deque<JsonObject> scopes = new ArrayDeque<>();
        scopes.push(values);
        Class<?> c = raw(type);
        String key = c == Boolean.class || c == boolean.class ? "success" : null; // a bare Boolean answer says whether it worked
        return new Shapes(new HashMap<>()).value(type, key, scopes, new HashSet<>(), 0);
    }

    /** Type variables bound by the generic DTOs entered so far (BaseResponse<T> with data: T). */
    private final Map<TypeVariable<?>, Type> bindings;

    private Shapes(Map<TypeVariable<?>, Type> bindings) {
        this.bindings = bindings;
    }

    private void bind(Type t) {
        if (!(t instanceof ParameterizedType)) return;
        TypeVariable<?>[] vars = raw(t).getTypeParameters();
        Type[] args = ((ParameterizedType) t).getActualTypeArguments();
        for (int i = 0; i < vars.length && i < args.length; i++) {
            Type a = args[i];
            if (a instanceof WildcardType) a = ((WildcardType) a).getUpperBounds()[0];
            while (a instanceof TypeVariable && bindings.containsKey(a)) a = bindings.get(a);
            bindings.put(vars[i], a);
        }
    }

    /** Adds to {@code into} the members of {@code from} that it lacks (one answer read as several DTOs). */
    static void merge(JsonElement into, JsonElement from) {
        if (into.isJsonArray() && from.isJsonArray()) { // the same list read as two element types: item by item
            for (int i = 0; i < into.getAsJsonArray().size() && i < from.getAsJsonArray().size(); i++) {
                merge(into.getAsJsonArray().get(i), from.getAsJsonArray().get(i));
            }
            return;
        }
        if (!into.isJsonObject() || !from.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : from.getAsJsonObject().entrySet()) {
            JsonElement have = into.getAsJsonObject().get(e.getKey());
            if (have == null) into.getAsJsonObject().add(e.getKey(), e.getValue());
            else merge(have, e.getValue());
        }
    }

    static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return raw(((ParameterizedType) t).getRawType());
        if (t instanceof WildcardType) return raw(((WildcardType) t).getUpperBounds()[0]);
        if (t instanceof GenericArrayType) return Object[].class;
        if (t instanceof TypeVariable) return Object.class;
        return Object.class;
    }

    static Type arg(Type t, int i) {
        if (t instanceof ParameterizedType) {
            Type a = ((ParameterizedType) t).getActualTypeArguments()[i];
            if (a instanceof WildcardType) {
                WildcardType w = (WildcardType) a;
                return w.getLowerBounds().length > 0 ? w.getLowerBounds()[0] : w.getUpperBounds()[0];
            }
            return a;
        }
        return Object.class;
    }

    /** The JSON key of a field as the program's converter reads it. */
    static String key(Field f) {
        for (Annotation a : f.getAnnotations()) {
            String n = a.annotationType().getSimpleName();
            if (n.equals("SerializedName") || n.equals("SerialName") || n.equals("Json") || n.equals("JsonProperty")) {
                for (String m : new String[] {"value", "name"}) {
                    try {
                        Object v = a.annotationType().getMethod(m).invoke(a);
                        if (v instanceof String && !((String) v).isEmpty()) return (String) v;
                    } catch (ReflectiveOperationException ignored) {
                    }
                }
            }
        }
        return f.getName();
    }

    /** The serialized fields of a DTO class, its superclasses' included, by key. */
    static Map<String, Field> fields(Class<?> c) {
        Map<String, Field> out = new LinkedHashMap<>();
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                out.putIfAbsent(key(f), f);
            }
        }
        return out;
    }

    private static boolean isDto(Class<?> c) {
        if (c.isPrimitive() || c.isArray() || c.isEnum() || c.isInterface() || Modifier.isAbstract(c.getModifiers())) return false;
        String n = c.getName();
        return !(n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("kotlin.") || n.startsWith("com.google.gson.")
                || n.startsWith("org.json.") || n.startsWith("android.") || n.startsWith("okhttp3."));
    }

    private static JsonElement lookup(String key, Deque<JsonObject> scopes) {
        if (key == null) return null;
        boolean first = true;
        for (JsonObject s : scopes) {
            JsonElement v = s.get(key);
            if (v != null && (first || v.isJsonPrimitive())) return v;
            first = false;
        }
        // then ignoring case ("Success", "Message" of the content API)
        first = true;
        for (JsonObject s : scopes) {
            for (Map.Entry<String, JsonElement> e : s.entrySet()) {
                if (e.getKey().equalsIgnoreCase(key) && (first || e.getValue().isJsonPrimitive())) return e.getValue();
            }
            first = false;
        }
        return null;
    }

    private JsonElement value(Type type, String key, Deque<JsonObject> scopes, Set<Class<?>> open, int depth) {
        for (int i = 0; i < 8 && type instanceof TypeVariable && bindings.containsKey(type); i++) type = bindings.get(type);
        Class<?> c = raw(type);
        JsonElement given = lookup(key, scopes);
        if (c == String.class || c == CharSequence.class || c == Character.class || c == char.class) {
            if (given != null && given.isJsonNull()) return JsonNull.INSTANCE; // a text the handler leaves out on purpose (a purchase with no recipient)
            return given != null && given.isJsonPrimitive() ? new JsonPrimitive(given.getAsString()) : new JsonPrimitive("");
        }
        if (c == Boolean.class || c == boolean.class) return new JsonPrimitive(given != null && given.isJsonPrimitive() && truth(given.getAsJsonPrimitive()));
        if (Number.class.isAssignableFrom(c) && given != null && given.isJsonNull()) return JsonNull.INSTANCE; // a value the data leaves out on purpose (no expiry timer)
        if (Number.class.isAssignableFrom(c) || (c.isPrimitive() && c != void.class)) {
            Number n = given != null && given.isJsonPrimitive() ? number(given.getAsJsonPrimitive()) : 0;
            boolean whole = c != Double.class && c != double.class && c != Float.class && c != float.class
                    && c != Number.class && !c.getName().startsWith("java.math.");
            return new JsonPrimitive(whole ? (Number) Math.round(n.doubleValue()) : n);
        }
        if (c.isEnum()) {
            if (given != null && (given.isJsonPrimitive() || given.isJsonNull())) return given; // null: the handler leaves it out
            for (Field f : c.getFields()) if (f.isEnumConstant()) return new JsonPrimitive(key(f));
            return JsonNull.INSTANCE;
        }
        if (Collection.class.isAssignableFrom(c) || c.isArray()) {
            Type element = c.isArray() ? (type instanceof GenericArrayType ? ((GenericArrayType) type).getGenericComponentType() : c.getComponentType()) : arg(type, 0);
            if (!c.isArray() && !(type instanceof ParameterizedType)) element = listElement(c);
            boolean own = given != null && given.isJsonArray() && fits(element, given.getAsJsonArray());
            JsonArray items = own ? given.getAsJsonArray() : match(element, scopes);
            JsonArray out = new JsonArray();
            if (items == null) return out;
            // a list given under its own key may hold the type being built (a chart's tunes): it is finite
            Set<Class<?>> inner = own ? new HashSet<>() : open;
            for (JsonElement item : items) out.add(element(element, item, scopes, inner, depth));
            return out;
        }
        if (Map.class.isAssignableFrom(c) || JsonElement.class.isAssignableFrom(c) || c == Object.class || c.getName().startsWith("org.json.")) {
            if (given != null && (given.isJsonObject() || !Map.class.isAssignableFrom(c))) return given;
            if (depth > 0) return new JsonObject();
            if (!Map.class.isAssignableFrom(c)) return scopes.peekFirst();
            JsonObject plain = new JsonObject(); // a Map answer: the plain values
            for (Map.Entry<String, JsonElement> e : scopes.peekFirst().entrySet()) if (e.getValue().isJsonPrimitive()) plain.add(e.getKey(), e.getValue());
            return plain;
        }
        List<Class<?>> kinds = kinds(c);
        if (!kinds.isEmpty() && (given == null || !given.isJsonNull())) {
            // a sealed answer (a purchase done at once, or a payment to make first): one object holding what each
            // kind wraps; the program's deserializer picks the kind by the type key in it (responseType)
            if (given != null && !given.isJsonObject()) given = null;
            if (given != null) scopes.push(given.getAsJsonObject());
            JsonObject out = new JsonObject();
            for (Class<?> k : kinds) {
                for (Field f : fields(k).values()) merge(out, value(f.getGenericType(), null, scopes, open, depth));
            }
            if (given != null) scopes.pop();
            return out;
        }
        if (!isDto(c)) return given != null && given.isJsonObject() ? given : JsonNull.INSTANCE;
        if (given != null && given.isJsonNull()) return JsonNull.INSTANCE; // the handler's answer leaves it out
        // a type already being built, or nested too deep: left out (a raw catalogue item would not fit the type)
        if (open.contains(c) || depth > 8) return JsonNull.INSTANCE;
        if (given != null && !given.isJsonObject()) given = null;
        if (given == null && depth > 0) {
            // a catalogue narrowed to one item (products/{id}) fills an object of its kind
            JsonArray one = match(type, scopes);
            if (one != null && one.size() == 1 && one.get(0).isJsonObject()) given = one.get(0);
        }
        if (given != null) scopes.push(given.getAsJsonObject());
        open.add(c);
        bind(type);
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) bind(k.getGenericSuperclass());
        JsonObject out = new JsonObject();
        for (Map.Entry<String, Field> e : fields(c).entrySet()) {
            JsonElement v = value(e.getValue().getGenericType(), e.getKey(), scopes, open, depth + 1);
            if (!v.isJsonNull()) out.add(e.getKey(), v);
        }
        open.remove(c);
        if (given != null) scopes.pop();
        for (String k : COUNTS) {
            if (out.has(k) && out.get(k).isJsonPrimitive() && lookup(k, scopes) == null
                    && (out.get(k).getAsJsonPrimitive().isNumber() ? out.get(k).getAsDouble() == 0 : out.get(k).getAsString().isEmpty())) {
                JsonArray list = firstList(out);
                if (list != null) out.addProperty(k, list.size());
                else if (!out.get(k).getAsJsonPrimitive().isNumber()) out.addProperty(k, "0");
            }
        }
        return out;
    }

    private JsonElement element(Type element, JsonElement item, Deque<JsonObject> scopes, Set<Class<?>> open, int depth) {
        if (item.isJsonObject()) {
            JsonObject holder = new JsonObject();
            holder.add("\u0000item", item);
            scopes.push(holder);
            JsonElement v = value(element, "\u0000item", scopes, open, depth + 1);
            scopes.pop();
            return v;
        }
        Class<?> c = raw(element);
        if (c == String.class || c == Object.class) return item;
        JsonObject holder = new JsonObject();
        holder.add("\u0000item", item);
        scopes.push(holder);
        JsonElement v = value(element, "\u0000item", scopes, open, depth + 1);
        scopes.pop();
        return v;
    }

    /**
     * The kinds of a sealed (abstract) class whose kinds, declared inside it, each wrap one DTO (an answer
     * read by a deserializer of the program as one of the wrapped shapes), or none.
     */
    private static List<Class<?>> kinds(Class<?> c) {
        List<Class<?>> out = new ArrayList<>();
        if (c.isInterface() || c.isPrimitive() || c.isArray() || !Modifier.isAbstract(c.getModifiers()) || c.getName().startsWith("java.")) return out;
        for (Class<?> d : c.getDeclaredClasses()) {
            if (!c.isAssignableFrom(d) || Modifier.isAbstract(d.getModifiers())) continue;
            Collection<Field> own = fields(d).values();
            if (own.size() != 1 || !isDto(own.iterator().next().getType())) return new ArrayList<>();
            out.add(d);
        }
        return out;
    }

    /** The element type of a list class that fixes it in its superclasses (class Packs : ArrayList<Pack>()). */
    private Type listElement(Class<?> c) {
        Class<?> k = c;
        for (; k.getSuperclass() != null && !k.getName().startsWith("java."); k = k.getSuperclass()) bind(k.getGenericSuperclass());
        if (k.getTypeParameters().length == 0) return Object.class;
        Type e = k.getTypeParameters()[0];
        for (int i = 0; i < 8 && e instanceof TypeVariable && bindings.containsKey(e); i++) e = bindings.get(e);
        return e;
    }

    /** Whether the list's items are of the element type's kind (object, list or plain value). */
    private boolean fits(Type element, JsonArray items) {
        if (items.isEmpty()) return true;
        for (int i = 0; i < 8 && element instanceof TypeVariable && bindings.containsKey(element); i++) element = bindings.get(element);
        Class<?> c = raw(element);
        JsonElement first = items.get(0);
        if (c == Object.class || JsonElement.class.isAssignableFrom(c) || Map.class.isAssignableFrom(c)) return true;
        if (Collection.class.isAssignableFrom(c) || c.isArray()) return first.isJsonArray();
        if (isDto(c)) return first.isJsonObject();
        return first.isJsonPrimitive();
    }

    /** Count fields that say how long the answer's list is (numbers, or numbers sent as text). */
    private static final String[] COUNTS = {"count", "total", "total_count", "totalCount", "total_items", "totalItems", "size", "total_elements",
            "total_item_count", "item_count", "chart_item_count"};

    private static JsonArray firstList(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonArray() && !e.getValue().getAsJsonArray().isEmpty()) return e.getValue().getAsJsonArray();
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonObject()) {
                JsonArray l = firstList(e.getValue().getAsJsonObject());
                if (l != null) return l;
            }
        }
        return null;
    }

    /** The list in scope (a value under any key) whose items best fit the element type: at least three keys shared. */
    private JsonArray match(Type element, Deque<JsonObject> scopes) {
        for (int i = 0; i < 8 && element instanceof TypeVariable && bindings.containsKey(element); i++) element = bindings.get(element);
        Class<?> c = raw(element);
        if (!isDto(c)) return null;
        Set<String> keys = fields(c).keySet();
        JsonArray best = null;
        int bestScore = 0;
        for (JsonObject s : scopes) {
            for (Map.Entry<String, JsonElement> e : s.entrySet()) {
                if (!e.getValue().isJsonArray() || e.getValue().getAsJsonArray().isEmpty()) continue;
                JsonElement first = e.getValue().getAsJsonArray().get(0);
                if (!first.isJsonObject()) continue;
                int score = 0;
                for (String k : first.getAsJsonObject().keySet()) if (keys.contains(k)) score++;
                // three keys in common, or all of a small record's keys
                int need = Math.max(2, Math.min(3, first.getAsJsonObject().size()));
                if (score >= need && score > bestScore) {
                    bestScore = score;
                    best = e.getValue().getAsJsonArray();
                }
            }
        }
        return best;
    }

    static boolean truth(JsonPrimitive p) {
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == 1 || (d >= 200 && d < 300);
        }
        String s = p.getAsString().trim().toLowerCase();
        return s.equals("true") || s.equals("1") || s.equals("success") || s.equals("ok") || s.equals("yes") || s.equals("200");
    }

    static Number number(JsonPrimitive p) {
        if (p.isNumber()) return p.getAsNumber();
        if (p.isBoolean()) return p.getAsBoolean() ? 1 : 0;
        try {
            double d = Double.parseDouble(p.getAsString().trim());
            return d == Math.rint(d) && Math.abs(d) < Long.MAX_VALUE ? (Number) (long) d : (Number) d;
        } catch (NumberFormatException e) {
            // a status word read as a number: "success" is 200
            return truth(p) ? 200 : 0;
        }
    }

    static List<String> keysOf(Class<?> c) {
        return new ArrayList<>(fields(c).keySet());
    }
}
