/*
 * Stand-in server for the program's APIs: the legacy screens' API (net.solroza.airtelsc.networking:
 * ApiService and services/*), served at the server root (its paths are absolute). Beyond what
 * every API does (Api): sign-in through the operator network is not available here (OTP sign-in
 * is), an e-bill subscription is confirmed by the code sent, a RobiCash utility-bill payment is not completed, and the caller's lists (FnF numbers,
 * favourite numbers, secondary accounts, spending limits, referrals) are kept per account.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LegacyApi extends Api {
    private static final Pattern LISTS = Pattern.compile("^/api/(?:v\\d|lite)/(?:users/)?(fnf|favourite_numbers|secondary_accounts|spent_controls|referrals)\\b");

    @Override
    String prefix() {
        return "";
    }

    @Override
    String[] packages() {
        return new String[] {"net.solroza.airtelsc.networking"};
    }

    @Override
    void answer(Request r) {
        String t = r.endpoint.template;
        if (r.verb.equals("POST") && t.equals("/api/v1/tokens")) {
            r.fail(401, "Sign-in through the operator network is not available: sign in with an OTP");
        } else if (r.verb.equals("POST") && t.equals("/api/v1/bill_media") && r.param("email") != null) {
            facts(r);
            JsonObject pending = new JsonObject();
            pending.addProperty("words", "/profile");
            JsonObject p = new JsonObject();
            p.addProperty("ebill_email", r.param("email"));
            p.addProperty("email", r.param("email"));
            p.addProperty("is_subscribed", true);
            pending.add("params", p);
            r.state().sendOtp(r.account.msisdn, pending);
            r.put("message", "Verification code sent");
        } else if (t.equals("/api/v1/utility_payments/pay_bill")) {
            // a RobiCash wallet payment: like every payment here, it is not completed
            super.answer(r);
            r.put("success", false).put("status", "unpaid").put("errorMessage", "Payment not completed");
        } else {
            super.answer(r);
        }
    }

    /** Every account here is prepaid (msisdn_type), unless its profile says otherwise. */
    @Override
    void facts(Request r) {
        r.put("msisdn_type", "prepaid");
        super.facts(r);
    }

    @Override
    void act(Request r, String words, JsonObject params) {
        Matcher m = LISTS.matcher(words);
        if (!m.find() || words.contains("linked_to")) {
            super.act(r, words, params);
            return;
        }
        String key = m.group(1);
        JsonArray list;
        synchronized (r.state()) {
            JsonElement l = r.account.profile.get("\u0000" + key);
            list = l == null ? new JsonArray() : l.getAsJsonArray();
            r.account.profile.add("\u0000" + key, list);
            if (r.verb.equals("POST") || r.verb.equals("PUT")) {
                JsonObject rec = new JsonObject();
                for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                    if (e.getValue().isJsonPrimitive() && !e.getKey().toLowerCase().contains("otp")) rec.add(e.getKey(), e.getValue());
                }
                if (key.equals("fnf") && params.has("fnf_number")) rec.add("msisdn", params.get("fnf_number"));
                if (!rec.has("id")) rec.addProperty("id", r.state().nextId());
                if (r.verb.equals("PUT") && list.size() > 0) list.remove(list.size() - 1);
                list.add(rec);
            } else if (r.verb.equals("DELETE")) {
                JsonArray keep = new JsonArray();
                for (JsonElement e : list) {
                    boolean gone = false;
                    for (Map.Entry<String, JsonElement> p : params.entrySet()) {
                        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                            if (p.getValue().isJsonPrimitive() && f.getValue().isJsonPrimitive()
                                    && State.normalizeValue(p.getValue().getAsString()).equals(State.normalizeValue(f.getValue().getAsString()))) gone = true;
                        }
                    }
                    if (!gone) keep.add(e);
                }
                list = keep;
                r.account.profile.add("\u0000" + key, list);
            }
        }
        r.values.add(key, list);
        r.values.add("data", list);
        if (key.equals("fnf")) {
            // the FnF screens read the list as fnf_list and the account's allowance as fnf_limits: 5 numbers, 1 of them a partner
            JsonObject limits = new JsonObject();
            limits.addProperty("fnf", 5);
            limits.addProperty("partner", 1);
            r.values.add("fnf_list", list);
            r.values.add("fnf_limits", limits);
        }
        r.put("count", list.size()).put("total", list.size());
    }
}
