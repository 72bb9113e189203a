/*
 * Stand-in server for the program's APIs: the server's state. Accounts by msisdn (balance, active
 * packs, profile, loyalty points, family members, the OTP last sent and the action it confirms), login tokens, the
 * SMS outbox (where a test reads the OTP it was sent), payment invoices (never paid) and the
 * catalogues read from the data files (stubserver/data/*.json on the class path, else the folder
 * named by the setting stubserver.data, default stubs/stubserver/data).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class State {
    /** The catalogue files, stubserver/data/NAME.json: {"api": "the APIs it serves", "paths": [path words], "items": [...]}. */
    static final String[] CATALOGUES = {"packs", "family-packs", "bundles", "voices", "offers", "roaming", "vas", "content", "tunes", "rbt-packs", "rbt-config", "islamic", "videos", "video-products", "video-packages", "bills", "ebill-landing", "home", "dashboard", "noor-ramadan", "noor-zakat", "noor-umrah", "noor-hajj", "noor-prayer-times", "noor-videos", "noor-hajj-umrah", "noor-subcontent", "noor-events", "noor-podcast", "noor-qurbani", "noor-quran-home", "noor-quran-surahs", "noor-quran-juz", "noor-quran-verses", "noor-quran-qaris", "noor-quran-translators", "noor-prayer-learning", "newsim", "sheba", "offer-tabs", "usage-history", "legacy-usage", "loans", "recharge-info", "recharge-tabs", "legacy-illustrations", "roaming-transfer", "menu", "homepage", "account_details", "legacy-quick-links", "social_login_methods", "customer-care", "customer-social", "complaints", "feedback", "feedback-categories", "vas-tabs", "autopay-schedules", "vas-reasons", "rate-cutters", "watch-packs", "legacy-bills", "legacy-loans", "legacy-themes", "legacy-guides", "sims", "sim-advantages", "newsim-rewards", "discover", "discover-filters", "shop", "shop-filters", "balance-transfer", "shop-brands", "elite-tiers", "elite-menu-cards", "corporate", "corporate_products", "easyplan", "easy-score", "noor-literature", "noor-qurbani-patch", "payment-methods", "usage-history-tabs", "advance-packs", "roaming-countries", "roaming-employee-transfer", "search", "migration"};

    public static final class Account {
        public final String msisdn;
        public double balance;
        public int points;
        public final List<JsonObject> packs = new ArrayList<>();
        public final JsonObject profile = new JsonObject();
        /** The numbers of the family this account heads (My Family), the head not included. */
        public final List<String> family = new ArrayList<>();
        /** The numbers linked to this account (its accounts tab), each added with an OTP. */
        public final List<String> linked = new ArrayList<>();
        /** What the account did that its usage history lists ({@link #entry}): packs bought, loans taken, transfers. */
        public final List<JsonObject> history = new ArrayList<>();
        /** The friends who joined by this account's referral link (acknowledge-referral), as its invitation list shows them. */
        public final List<JsonObject> referrals = new ArrayList<>();
        public String otp;
        /** The request that the OTP confirms: its path and parameters. */
        JsonObject pending;

        Account(String msisdn, double balance) {
            this.msisdn = msisdn;
            this.balance = balance;
        }
    }

    /** A message the server "sent" by SMS. */
    public static final class Sms {
        public final String msisdn;
        public final String text;
        public final String code;

        Sms(String msisdn, String text, String code) {
            this.msisdn = msisdn;
            this.text = text;
            this.code = code;
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** Social sign-in users (their {@link #social} key) and the numbers linked to them. */
    public final Map<String, String> socials = new LinkedHashMap<>();

    /** A social sign-in user's key in {@link #socials}: the provider and the provider's id for the user. */
    static String social(String provider, String id) {
        return provider + ":" + id;
    }
    public final List<Sms> outbox = new ArrayList<>();
    public final Map<String, JsonObject> invoices = new LinkedHashMap<>();
    /** Catalogue name -> {"paths": [...], "items": [...]}. */
    public final Map<String, JsonObject> catalogues = new LinkedHashMap<>();
    public String defaultMsisdn = "8801800000001";
    public double startBalance = 100;
    private final Random random = new Random();
    private int serial;

    State() {
        for (String name : CATALOGUES) {
            JsonElement json = read(name);
            if (json != null && json.isJsonObject()) catalogues.put(name, json.getAsJsonObject());
        }
    }

    static JsonElement read(String name) {
        String resource = "stubserver/data/" + name + ".json";
        ClassLoader cl = State.class.getClassLoader();
        try (InputStream in = cl == null ? null : cl.getResourceAsStream(resource)) {
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r);
                }
            }
        } catch (Exception ignored) {
        }
        Path file = Paths.get(System.getProperty("stubserver.data", "stubs/stubserver/data"), name + ".json");
        try {
            return Files.isRegularFile(file) ? JsonParser.parseString(Files.readString(file)) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Numbers are kept as 880XXXXXXXXXX: "01..." and "1..." and "+880..." name the same account. */
    public static String normalize(String msisdn) {
        if (msisdn == null) return null;
        String d = msisdn.replaceAll("[^0-9]", "");
        if (d.isEmpty()) return null;
        if (d.startsWith("880")) return d;
        if (d.startsWith("0")) return "88" + d;
        if (d.length() == 10) return "880" + d;
        return d;
    }

    /** Whether the number is a whole Bangladeshi mobile number (880 1[3-9] and 8 digits, in any of the forms above). */
    public static boolean valid(String msisdn) {
        String n = normalize(msisdn);
        return n != null && n.matches("8801[3-9][0-9]{8}");
    }

    public synchronized Account account(String msisdn) {
        String n = normalize(msisdn);
        if (n == null) n = defaultMsisdn;
        return accounts.computeIfAbsent(n, k -> new Account(k, startBalance));
    }

    /** A new login token for the number, shaped as a JWT (claims user_id, msisdn, paytype, exp; not signed). */
    public synchronized String issueToken(String msisdn) {
        Account a = account(msisdn);
        JsonObject claims = new JsonObject();
        claims.addProperty("user_id", a.msisdn);
        claims.addProperty("msisdn", a.msisdn);
        claims.addProperty("paytype", a.profile.has("paytype") ? a.profile.get("paytype").getAsString() : "prepaid");
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + 86400);
        claims.addProperty("jti", (++serial) + "-" + Integer.toHexString(random.nextInt()));
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String token = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".stub";
        tokens.put(token, a.msisdn);
        return token;
    }

    /** Reference ids handed out with OTPs -> the number the OTP went to. */
    public final Map<String, String> refs = new LinkedHashMap<>();

    /** Sends a fresh OTP to the number and remembers what it confirms. */
    public synchronized String sendOtp(String msisdn, JsonObject pending) {
        Account a = account(msisdn);
        a.otp = String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1_000_000));
        a.pending = pending;
        outbox.add(new Sms(a.msisdn, "Your OTP is " + a.otp, a.otp));
        refs.put("REF" + (++serial), a.msisdn);
        return a.otp;
    }

    /** The request the OTP confirmed, or null when the OTP is not the one sent; an OTP is used once. */
    public synchronized JsonObject verifyOtp(String msisdn, String otp) {
        Account a = account(msisdn);
        if (a.otp == null || otp == null || !a.otp.equals(otp.trim())) return null;
        a.otp = null;
        JsonObject p = a.pending == null ? new JsonObject() : a.pending;
        a.pending = null;
        return p;
    }

    /** The reference id of the OTP last sent to the number. */
    public synchronized String lastRef(String msisdn) {
        String n = normalize(msisdn);
        String ref = null;
        for (Map.Entry<String, String> e : refs.entrySet()) if (e.getValue().equals(n)) ref = e.getKey();
        return ref;
    }

    /** The OTP last sent to the number (for tests), or null. */
    public synchronized String lastOtp(String msisdn) {
        String n = normalize(msisdn);
        for (int i = outbox.size() - 1; i >= 0; i--) if (outbox.get(i).msisdn.equals(n)) return outbox.get(i).code;
        return null;
    }

    public synchronized JsonObject newInvoice(String msisdn, double amount, String purpose) {
        JsonObject inv = new JsonObject();
        String id = "INV" + (1000 + ++serial);
        inv.addProperty("invoice_id", id);
        inv.addProperty("msisdn", account(msisdn).msisdn);
        inv.addProperty("amount", amount);
        inv.addProperty("purpose", purpose);
        inv.addProperty("paid", false);
        inv.addProperty("payment_status", "unpaid");
        invoices.put(id, inv);
        return inv;
    }

    /** A line of an account's history: its kind (pack, points, loan, transfer), title and amount, at this time (epoch ms). */
    static JsonObject entry(String kind, String title, double amount) {
        JsonObject e = new JsonObject();
        e.addProperty("kind", kind);
        e.addProperty("title", title);
        e.addProperty("amount", amount);
        e.addProperty("at", System.currentTimeMillis());
        return e;
    }

    public synchronized int nextId() {
        return ++serial;
    }

    /**
     * The items of the API's catalogues whose path words occur in the path, less the items that a
     * request parameter of the same name excludes (product_type=data keeps the data packs).
     */
    JsonObject cataloguesFor(String api, String path, JsonObject params) {
        // the catalogue named by the longest word comes first (roaming_packages: roaming before packages)
        java.util.TreeMap<Integer, JsonObject> ranked = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        String p = path.toLowerCase().replace('-', '_');
        for (Map.Entry<String, JsonObject> c : catalogues.entrySet()) {
            JsonElement apis = c.getValue().get("api");
            JsonArray words = c.getValue().getAsJsonArray("paths");
            if (words == null || (apis != null && !(" " + apis.getAsString() + " ").contains(" " + api + " "))) continue;
            for (JsonElement w : words) {
                if (!p.contains(w.getAsString())) continue;
                JsonObject out = ranked.computeIfAbsent(w.getAsString().length(), k -> new JsonObject());
                JsonArray items = new JsonArray();
                for (JsonElement item : c.getValue().getAsJsonArray("items")) {
                    boolean keep = true;
                    for (Map.Entry<String, JsonElement> q : params.entrySet()) {
                        // a path parameter names an item of the catalogue before it (categories/{id}/products: a category)
                        int at = p.indexOf("{" + q.getKey().toLowerCase() + "}");
                        if (at >= 0 && p.indexOf(w.getAsString()) > at) continue;
                        JsonElement v = item.isJsonObject() ? item.getAsJsonObject().get(q.getKey()) : null;
                        // a key also names the item by its id (the super app asks for a VAS by its id, the legacy screens by its key)
                        if (v != null && v.isJsonPrimitive() && q.getValue().isJsonPrimitive() && !q.getValue().getAsString().isEmpty()
                                && !v.getAsString().equalsIgnoreCase(q.getValue().getAsString())
                                && !(q.getKey().equals("key") && matches(item.getAsJsonObject(), q.getValue().getAsString()))) keep = false;
                    }
                    if (keep) items.add(item);
                }
                out.add(c.getKey(), items);
                break;
            }
        }
        JsonObject out = new JsonObject();
        for (JsonObject o : ranked.values()) for (Map.Entry<String, JsonElement> e : o.entrySet()) out.add(e.getKey(), e.getValue());
        return out;
    }

    /** A number in its account form, any other value as it is (to compare list entries). */
    static String normalizeValue(String v) {
        return v != null && v.matches("\\+?[0-9 -]{10,}") ? normalize(v) : String.valueOf(v);
    }

    /** Closes an account: its tokens go with it. */
    public synchronized void delete(String msisdn) {
        String n = normalize(msisdn);
        accounts.remove(n);
        tokens.values().removeIf(n::equals);
    }

    /** The account heading the family the number is in: the one whose members include it, else its own. */
    public synchronized Account familyHead(String msisdn) {
        Account a = account(msisdn);
        for (Account head : accounts.values()) if (head.family.contains(a.msisdn)) return head;
        return a;
    }

    static final String[] ITEM_KEYS = {"id", "plan_id", "plan_name", "pack_id", "product_id", "offer_id", "name", "code", "content_id"};

    /** Whether the item goes by the id under one of its id/name keys. */
    static boolean matches(JsonObject item, String id) {
        if (id == null) return false;
        for (String k : ITEM_KEYS) {
            JsonElement v = item.get(k);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equalsIgnoreCase(id)) return true;
        }
        return false;
    }

    /** The catalogue item with the given id/name in any catalogue, or null. */
    JsonObject item(String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonObject c : catalogues.values()) {
            JsonArray items = c.getAsJsonArray("items");
            if (items == null) continue;
            for (JsonElement e : items) if (e.isJsonObject() && matches(e.getAsJsonObject(), id)) return e.getAsJsonObject();
        }
        // else an item of a catalogue's tab (the offer tabs hold their packs)
        for (JsonObject c : catalogues.values()) {
            JsonArray items = c.getAsJsonArray("items");
            if (items == null) continue;
            for (JsonElement tab : items) {
                JsonElement inner = tab.isJsonObject() ? tab.getAsJsonObject().get("items") : null;
                if (inner == null || !inner.isJsonArray()) continue;
                for (JsonElement e : inner.getAsJsonArray()) if (e.isJsonObject() && matches(e.getAsJsonObject(), id)) return e.getAsJsonObject();
            }
        }
        return null;
    }
}
