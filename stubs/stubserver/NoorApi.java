/*
 * Stand-in server for the program's APIs: the Islamic content API (com.zenvotor.noorlibrary.data.rest),
 * served under /noor/. Content lists come from data/islamic.json; its SSL/bKash subscriptions are
 * payments and answer unpaid (a bKash subscription's Data is its checkout page); its login (api/User/login)
 * answers a token as Data, for a number only (bKash's merchant login: a token of no user);
 * a literature list of subcategory "undefined" is the whole category's (data/noor-literature.json).
 * Hadith: the books, a book's chapters and a chapter's hadiths, a page at a time (data/noor-hadith.json). The
 * caller's saved zakat calculations (at first the catalogue's) and Hajj pre-registrations (at first the catalogue's
 * that are the caller's) are kept with the account: a zakat calculation deleted is gone from the list, a registration
 * (it needs a name and a passport number) gets a tracking number of its own; an Umrah booking is kept unpaid and listed
 * as the caller's Umrah payments (status 204 when there are none). A bKash plan's subscription is invoiced
 * at that plan's price (data/noor-plans.json, by service id).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class NoorApi extends Api {
    private static final JsonObject HADITH = State.read("noor-hadith") instanceof JsonObject o ? o : new JsonObject();
    private static final JsonObject PLANS = State.read("noor-plans") instanceof JsonObject o ? o : new JsonObject();

    @Override
    String prefix() {
        return "noor";
    }

    @Override
    String[] packages() {
        return new String[] {"com.zenvotor.noorlibrary.data.rest"};
    }

    @Override
    void answer(Request r) {
        // the app asks for all of a category's literature with the subcategory "undefined"
        if ("undefined".equals(r.param("subCategoryId"))) r.params.remove("subCategoryId");
        String t = r.endpoint.template;
        if (t.equals("/umrah/personal-info") || t.equals("/umrah/payments")) {
            facts(r); // not a payment gateway's call: no invoice
            umrah(r);
            return;
        }
        super.answer(r);
        if (r.failed()) return;
        if (t.startsWith("/Hadith/")) hadith(r);
        else if (t.equals("/zakat/delete/{id}") || (t.equals("/zakat") && r.verb.equals("GET"))) zakat(r);
        else if (t.equals("/hajj/pre-registration")) hajjRegistration(r);
    }

    /** The books; a book's chapters (bookId); a chapter's hadiths (bookId, chapterId): page by page, `content` a page. */
    void hadith(Request r) {
        String kind = r.has("chapterbybookid") ? "chapters" : r.has("hadithbychapter") ? "hadiths" : "books";
        JsonArray all = new JsonArray();
        for (JsonElement e : HADITH.getAsJsonArray(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (kind.equals("books") || (o.get("bookId").getAsString().equals(r.param("bookId"))
                    && (kind.equals("chapters") || o.get("chapterId").getAsString().equals(r.param("chapterId"))))) all.add(o);
        }
        double size = number(r.param("content"));
        int per = Double.isNaN(size) || size < 1 ? Math.max(1, all.size()) : (int) size;
        int page = Double.isNaN(number(r.param("page"))) ? 1 : Math.max(1, (int) number(r.param("page")));
        int pages = (all.size() + per - 1) / per;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) out.add(all.get(i));
        r.values.add("data", out);
        r.put("totalData", all.size()).put("TotalData", all.size()).put("TotalPage", pages).put("isNext", page < pages).put("isPrevious", page > 1);
    }

    /** The caller's saved zakat calculations; delete/{id} takes one out of them. */
    void zakat(Request r) {
        JsonArray mine = records(r, "zakat", "noor-zakat");
        synchronized (r.state()) {
            if (r.verb.equals("GET")) {
                r.values.add("data", mine);
                if (mine.isEmpty()) r.put("status", 204); // nothing saved
                return;
            }
            for (int i = mine.size() - 1; i >= 0; i--) {
                if (mine.get(i).getAsJsonObject().get("id").getAsString().equals(r.param("id"))) {
                    mine.remove(i);
                    return;
                }
            }
        }
        r.fail(404, "No such calculation: " + r.param("id"));
    }

    /** The caller's Hajj pre-registrations; a new one (its multipart payload) is kept with a tracking number. */
    void hajjRegistration(Request r) {
        JsonArray mine = records(r, "hajj_registrations", "noor-hajj");
        if (r.verb.equals("GET")) {
            r.values.add("data", mine);
            return;
        }
        JsonObject reg = r.param("payload") == null ? new JsonObject() : com.google.gson.JsonParser.parseString(r.param("payload")).getAsJsonObject();
        if (param(reg, "name") == null || param(reg, "passportNo") == null) {
            r.fail(400, "A name and a passport number are needed");
            return;
        }
        String tracking = String.format(java.util.Locale.ROOT, "HJ-%d-%04d", java.time.Year.now().getValue(), r.state().nextId());
        reg.addProperty("trackingNo", tracking);
        reg.addProperty("paymentStatus", false);
        if (param(reg, "msisdn") == null) reg.addProperty("msisdn", r.account.msisdn);
        synchronized (r.state()) {
            mine.add(reg);
        }
        r.put("data", tracking).put("message", "Pre-registered: tracking number " + tracking);
    }

    /** An Umrah booking (of a package of data/noor-umrah.json) is kept unpaid; the payments list the caller's bookings, 204 when none. */
    void umrah(Request r) {
        JsonArray mine = records(r, "umrah_bookings", null);
        synchronized (r.state()) {
            if (r.verb.equals("GET")) {
                r.values.add("data", mine);
                r.put("status", mine.isEmpty() ? 204 : 200);
                return;
            }
            JsonObject pack = null;
            for (JsonElement e : r.state().catalogues.get("noor-umrah").getAsJsonArray("items")) {
                if (e.getAsJsonObject().get("umrahPackageId").getAsString().equals(r.param("umrahPackageId"))) pack = e.getAsJsonObject();
            }
            if (pack == null) {
                r.fail(404, "No such package: " + r.param("umrahPackageId"));
                return;
            }
            JsonObject booking = r.params.deepCopy();
            booking.addProperty("msisdn", r.account.msisdn);
            booking.addProperty("paymentStatus", "unpaid");
            mine.add(booking);
            r.put("message", "Booked " + pack.get("packageName").getAsString() + ": booking money " + pack.get("bookingMoney").getAsString() + " unpaid");
        }
    }

    /** The caller's own list, kept with the account: at first the catalogue's entries (those of the caller where they name a number). */
    static JsonArray records(Request r, String name, String catalogue) {
        synchronized (r.state()) {
            JsonElement have = r.account.profile.get("\u0000" + name);
            if (have != null) return have.getAsJsonArray();
            JsonArray list = new JsonArray();
            for (JsonElement e : catalogue == null ? new JsonArray() : r.state().catalogues.get(catalogue).getAsJsonArray("items")) {
                JsonElement n = e.getAsJsonObject().get("msisdn");
                if (n == null || r.account.msisdn.equals(State.normalize(n.getAsString()))) list.add(e.deepCopy());
            }
            r.account.profile.add("\u0000" + name, list);
            return list;
        }
    }

    /** A bKash subscription's answer carries its checkout page as the envelope's Data; it is invoiced at its plan's price. */
    @Override
    void payment(Request r) {
        if (r.has("bkash/subscribe")) {
            JsonObject plan = null;
            for (JsonElement e : PLANS.getAsJsonArray("items")) {
                if (e.getAsJsonObject().get("ServiceID").getAsString().equals(r.param("serviceID"))) plan = e.getAsJsonObject();
            }
            if (plan == null) {
                r.fail(404, "No such plan: " + r.param("serviceID"));
                return;
            }
            r.params.add("amount", plan.get("ChargeAmount"));
        }
        super.payment(r);
        if (r.has("bkash/subscribe")) r.put("data", r.values.get("url"));
    }

    /** Its login answers the token as the envelope's Data; the bKash gateway's merchant login (a username) a token of no user. */
    @Override
    void login(Request r) {
        if (r.param(MSISDN) == null && r.param("username") != null && r.has("bkash")) {
            r.put("data", "bkash-" + r.state().nextId());
            return;
        }
        if (r.param(MSISDN) == null) {
            r.fail(400, "No number to sign in");
            return;
        }
        super.login(r);
        r.put("data", r.values.get("token"));
    }
}
