/*
 * Stand-in server for the program's APIs: what every API's handler does, computed from the state
 * and the request: the caller's facts (msisdn, balance, profile, points, active packs) and the
 * catalogues that the path names go into every answer; an OTP sent is kept and the same OTP
 * verifies (and then performs the request it was sent for); a purchase takes the pack's price from
 * the balance (or points for a redemption); a transfer moves balance between numbers; payment
 * gateways answer unpaid. Each API's handler (OperatorApi, LegacyApi, RbtApi, NoorApi, BingeApi)
 * names its packages and prefix and adds what is its own.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public abstract class Api {
    static final String[] MSISDN = {"msisdn", "mobile", "mobile_no", "mobileNo", "mobile_number", "mobileNumber", "phone",
            "phone_number", "phoneNumber", "msisdn_no", "number", "userMsisdn", "user_msisdn", "MSISDN", "subscriber"};
    /** Paths about the caller's own packs. */
    static final String MINE = "active|subscribed|current|my_pack|mypack|purchases|subs/subscription|playrules";
    static final String[] REF = {"reference_id", "referenceId", "ref_id", "request_id", "requestId", "session_id", "sessionId", "otp_ref"};
    static final String[] OTP = {"otp", "otp_code", "otpCode", "verification_code", "verificationCode", "pin_code"};
    static final String[] ITEM = {"plan_name", "plan_id", "planId", "pack_id", "packId", "product_id", "productId", "package_id",
            "packageId", "bundle_id", "serviceId", "offer_id", "offerId", "content_id", "contentId", "pack_code", "product_code", "bandId", "band_name", "id", "code", "name"};
    static final String[] TO = {"destination", "receiver", "receiver_msisdn", "recipient", "to", "to_msisdn", "beneficiary",
            "gift_to", "giftTo", "transfer_to", "b_party", "bParty", "receiverMsisdn", "receiver_number", "receiverNumber", "recipientMsisdn",
            "toMsisdn", "destinationMsisdn", "transferTo", "bPartyMsisdn", "b_party_msisdn", "giftMsisdn", "gift_msisdn", "beneficiaryMsisdn"};
    static final String[] AMOUNT = {"amount", "transfer_amount", "transferAmount", "price", "tk", "value"};

    /** The path segment the API is served under ("" = the server root). */
    abstract String prefix();

    /** The API's name: operator, legacy, rbt, noor or binge. */
    String name() {
        return getClass().getSimpleName().replace("Api", "").toLowerCase();
    }

    /** The packages holding the API's Retrofit interfaces. */
    abstract String[] packages();

    /** Computes the answer of the request into its values; subclasses add their own then call this. */
    void answer(Request r) {
        facts(r);
        if (r.has("refresh") && r.has("token|auth|session")) {
            String owner = r.state().tokens.get(r.param("refresh_token", "refreshToken", "token"));
            if (owner == null && r.token != null) owner = r.state().tokens.get(r.token);
            if (owner == null) {
                r.fail(401, "Session expired");
                return;
            }
            r.account = r.state().account(owner);
            login(r);
        } else if (r.param(OTP) != null) {
            JsonObject pending = r.state().verifyOtp(r.account.msisdn, r.param(OTP));
            if (pending == null) {
                r.fail(400, "Invalid OTP");
                return;
            }
            // the request the OTP was sent for, completed by this one's parameters
            String before = pending.has("words") ? pending.get("words").getAsString() : "";
            JsonObject params = pending.has("params") ? pending.getAsJsonObject("params").deepCopy() : new JsonObject();
            for (Map.Entry<String, JsonElement> e : r.params.entrySet()) params.add(e.getKey(), e.getValue());
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                if (e.getValue().isJsonPrimitive() && !r.values.has(e.getKey())) r.values.add(e.getKey(), e.getValue());
            }
            // a purchase through a recharge opens the invoice of its recharge, as it does without an OTP; the rest act at once
            if (r.has("with_recharge(?!_status)")) payment(r);
            else act(r, before + " " + r.words(), params);
            // an OTP that confirmed no other action is a sign-in
            boolean action = (before + " " + r.words()).matches(".*(transfer|gift|delet|migrat|secondary|bill_media|profile|/fnf|purchase|buy|subscri|email|address|roaming|add_new_account).*");
            // (not when the OTP closed the account)
            if (!r.failed() && (!action || r.has("token|login|auth|sign|opt")) && r.state().accounts.containsValue(r.account)) login(r);
        } else if (r.has("(^|[/_ ])(he_token|he_login|header_enrich)")) {
            // The operator network names the subscriber of a header-enrichment sign-in; here only a number that the
            // request names (the settings' whitelisted test number) does: its token, then the sign-in with that token.
            if (r.param(MSISDN) == null) r.fail(401, "Sign-in through the operator network is not available here: sign in with an OTP");
            else if (r.has("he_token")) r.put("token", r.state().issueToken(r.account.msisdn));
            else login(r);
        } else if ((r.has("otp|create_opt") && r.has("send|request|generate|resend|create") && !r.has("verify|submit|validate"))
                || r.has("delete_request|create_request|send_request|request_delete_account")) {
            // the OTP goes to the caller's (or the named) account; not a number that a form's field holds (an address's)
            if (!State.valid(r.account.msisdn)) {
                r.fail(400, "Invalid mobile number: " + r.account.msisdn); // no OTP goes to a malformed number
                return;
            }
            JsonObject pending = new JsonObject();
            pending.addProperty("words", r.words());
            pending.add("params", r.params);
            String otp = r.state().sendOtp(r.account.msisdn, pending);
            r.putAll(r.state().lastRef(r.account.msisdn), REF);
            r.putAll(r.account.msisdn, MSISDN);
            r.put("otp_length", otp.length()).put("message", "OTP sent to " + r.account.msisdn);
            // valid for 5 minutes, another may be sent after 30 seconds (epoch milliseconds)
            long now = System.currentTimeMillis();
            r.put("expires_at", now + 300_000).put("resend_after", now + 30_000);
        } else if (r.has("request_social_login_list")) {
            // the social users linked to the caller's number: each by its provider and the provider's id for it (its name here)
            JsonArray items = new JsonArray();
            synchronized (r.state()) {
                for (Map.Entry<String, String> e : r.state().socials.entrySet()) {
                    if (!e.getValue().equals(r.account.msisdn)) continue;
                    JsonObject item = new JsonObject();
                    String[] user = e.getKey().split(":", 2);
                    item.addProperty("provider", user[0]);
                    item.addProperty("providerId", user[1]);
                    item.addProperty("name", user[1]);
                    items.add(item);
                }
            }
            r.values.add("items", items);
        } else if (r.has("request_unlink_social") && r.token != null && r.state().tokens.containsKey(r.token)) {
            // the caller's number is no longer linked to the provider's user (logedAccountId: its id)
            String user = State.social(r.param("provider"), r.param("logedAccountId"));
            synchronized (r.state()) {
                if (r.account.msisdn.equals(r.state().socials.get(user))) r.state().socials.remove(user);
                else r.fail(404, "No such linked account");
            }
        } else if (r.has("request_social_login")) {
            // a social sign-in: the provider's token stands for its user; a user linked to a number (verify-social-login-otp)
            // signs that number in, any other is answered with no token, so the app asks for a number to link
            String owner = r.state().socials.get(State.social(r.param("provider"), r.param("token")));
            if (owner == null) r.put("providerId", r.param("token")).put("token", com.google.gson.JsonNull.INSTANCE);
            else {
                r.account = r.state().account(owner);
                login(r);
            }
        } else if (r.has("link_social_login") && r.token != null) {
            // the signed-in number links the provider's user (its token stands for the user), as verify-social-login-otp does
            r.state().socials.put(State.social(r.param("provider"), r.param("token")), r.account.msisdn);
        } else if (!r.verb.equals("GET") && r.has("social|google|facebook|apple") && r.has("(^|[/_ ])(login|sign_?in|token|tokens|auth|link)") && !r.has("list|available|status")) {
            r.fail(401, "Not signed in");
        } else if (!r.verb.equals("GET") && r.has("(^|[/_ ])(log_?in|sign_?in)([/_ ]|$)") && !r.has("list|status")) {
            login(r);
        } else if (r.has("bkash|nagad|ssl|portwallet|port_wallet|gateway|checkout|invoice|(^|[/_ ])pay(ment)?s?([/_ ]|$)|upay|rocket|googlepay|with_recharge|recharge_status|roaming/api/v1/init ")) {
            payment(r);
        } else {
            act(r, r.words(), r.params);
        }
    }

    /** The caller's facts, the request's own parameters and the catalogues that the path names. */
    void facts(Request r) {
        State.Account a = r.account;
        for (Map.Entry<String, JsonElement> e : r.params.entrySet()) {
            if (e.getValue().isJsonPrimitive()) r.values.add(e.getKey().replace("[]", ""), e.getValue());
        }
        r.put("success", true).put("status", "success").put("code", 200).put("status_code", 200).put("statusCode", 200).put("message", "OK")
                .put("is_success", true).put("isSuccess", true).put("result_code", 200).put("response_code", 200);
        account(r);
        for (Map.Entry<String, JsonElement> e : a.profile.entrySet()) r.values.add(e.getKey(), e.getValue());
        if (r.token != null) r.putAll(r.token, "token", "access_token", "accessToken");
        if (r.has(MINE)) return; // the caller's own packs, not the catalogue
        JsonObject cats = r.state().cataloguesFor(name(), r.endpoint.template, r.params);
        for (Map.Entry<String, JsonElement> e : cats.entrySet()) r.values.add(e.getKey(), e.getValue());
    }

    /** The account's number, balance, points and active packs. */
    void account(Request r) {
        State.Account a = r.account;
        r.putAll(a.msisdn, MSISDN);
        r.putAll(String.format(java.util.Locale.ROOT, "%.2f", a.balance), "balance", "balance_amt", "main_balance", "current_balance", "currentBalance",
                "mainBalance", "account_balance", "available_balance", "remaining_balance", "prepaid_balance");
        r.putAll(a.points, "points", "point", "loyalty_point", "loyalty_points", "point_balance", "total_point", "totalPoints", "available_points");
        if (r.has(MINE + "|usage|history|subscription")) {
            JsonArray packs = new JsonArray();
            for (JsonObject p : a.packs) packs.add(p);
            r.values.add("active_packs", packs);
        }
    }

    /** A request that is not about OTPs: purchases, transfers, cancellations, profile changes, logout. */
    void act(Request r, String words, JsonObject params) {
        boolean post = !r.verb.equals("GET") || words.matches(".*(buy|purchase|activate|subscribe|redeem).*");
        if (words.matches(".*(logout|log_out|sign_?out).*") || (r.verb.equals("DELETE") && words.matches(".*/tokens?\\b.*"))) {
            if (r.token != null) r.state().tokens.remove(r.token);
        } else if ((r.verb.equals("DELETE") && words.matches(".*(/user|/users|/account|delete_request)( |$).*"))
                || words.matches(".*(delete_account|account_deletion).*")) {
            r.state().delete(r.account.msisdn);
        } else if (words.contains("transfer") && post && param(params, TO) != null) {
            transfer(r, param(params, TO), number(param(params, AMOUNT)));
        } else if (words.contains("transfer") && post && params.has("breakdown") && params.get("breakdown").isJsonArray()) {
            // one transfer per row of the breakdown (number and amount each), stopping at the first refused
            for (JsonElement row : params.getAsJsonArray("breakdown")) {
                if (!row.isJsonObject()) continue;
                JsonObject o = row.getAsJsonObject();
                transfer(r, param(o, MSISDN), number(param(o, AMOUNT)));
                if (r.failed()) break;
            }
        } else if (post && words.matches(".*(deactivat|unsubscri|cancel|close|stop|remove|opt_?out).*")) {
            String id = param(params, ITEM);
            if (id == null && words.contains("_all")) {
                // everything of the kind the path names (deactivate_all on vases: every VAS)
                for (Map.Entry<String, JsonElement> c : r.state().cataloguesFor(name(), words, new JsonObject()).entrySet()) {
                    for (JsonElement item : c.getValue().getAsJsonArray()) {
                        String itemId = item.getAsJsonObject().has("id") ? item.getAsJsonObject().get("id").getAsString() : null;
                        r.account.packs.removeIf(p -> State.matches(p, itemId));
                    }
                }
            } else {
                r.account.packs.removeIf(p -> State.matches(p, id));
            }
        } else if (post && words.matches(".*(suspend|auto_renew|renewal).*")) {
            String id = param(params, ITEM);
            String status = param(params, "status");
            for (JsonObject p : r.account.packs) {
                if (!State.matches(p, id)) continue;
                if (words.contains("suspend")) p.addProperty("suspended", status == null || Shapes.truth(new com.google.gson.JsonPrimitive(status)));
                else p.addProperty("auto_renewal", false);
            }
        } else if (post && words.matches(".*(add_point|earn_point|spin).*")) {
            double points = number(param(params, "point", "points", "amount", "value"));
            if (!Double.isNaN(points)) r.account.points += (int) Math.round(points);
        } else if (post && words.matches(".*(/loans?|buyloan|loan_provision|emergency_balance|borrow).*")) {
            loan(r, params);
        } else if (post && words.matches(".*(buy|purchase|activat|subscri|redeem|packages|packs|plan|offer|gift|order|migrat|bundle|recharge_pack).*")
                && (param(params, ITEM) != null || param(params, AMOUNT) != null)) {
            // paid in points when the path says so, or when the purchase option is points only (point2tk)
            purchase(r, params, words.matches(".*(redeem|point|loyalty).*") || "point2tk".equals(param(params, "purchaseOption", "purchase_option")));
        } else if (post && words.split(" ")[0].matches(".*(/users?|/profile|/customers?|/me|/account_info)(/|$).*")) {
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                // pictures (file contents) are not kept
                if (e.getValue().isJsonPrimitive() && !e.getKey().toLowerCase().matches(".*(otp|file_contents|picture|image).*"))
                    r.account.profile.add(e.getKey(), e.getValue());
            }
        }
        if (!r.failed()) account(r);
    }

    void purchase(Request r, JsonObject params, boolean withPoints) {
        String id = param(params, ITEM);
        JsonObject item = item(r, id);
        double price = item != null ? price(item, withPoints) : number(param(params, "price", "amount"));
        if (item == null && Double.isNaN(price)) {
            r.fail(404, "No such pack: " + id);
            return;
        }
        if (Double.isNaN(price)) price = 0;
        // the pack's add-ons chosen with it are paid with it; they and its chosen apps are kept with it
        List<JsonObject> extras = chosen(item, params);
        price += charged(extras);
        String to = param(params, TO);
        // a gift names its recipient inside its gift part
        if (to == null && params.has("gift") && params.get("gift").isJsonObject()) to = param(params.getAsJsonObject("gift"), TO);
        if (to != null && !State.valid(to)) {
            r.fail(400, "Invalid mobile number: " + to);
            return;
        }
        State.Account owner = to != null ? r.state().account(to) : r.account;
        synchronized (r.state()) {
            if (withPoints) {
                if (r.account.points < price) {
                    r.fail(400, "Not enough points");
                    return;
                }
            } else {
                if (r.account.balance < price) {
                    r.fail(400, "Insufficient balance");
                    return;
                }
            }
            JsonObject pack = item != null ? item.deepCopy() : new JsonObject();
            if (item == null) {
                pack.addProperty("id", id == null ? "pack" + r.state().nextId() : id);
                pack.addProperty("name", id == null ? "pack" : id);
                pack.addProperty("price", price);
            }
            long now = System.currentTimeMillis();
            // the validity as the pack gives it: days, or an object holding them (a family pack's)
            JsonElement validity = pack.get("validity");
            double days = number(validity == null ? null : validity.isJsonObject() ? param(validity.getAsJsonObject(), "validity")
                    : validity.isJsonPrimitive() ? validity.getAsString() : null);
            String from = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(now));
            String until = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                    .format(new java.util.Date(now + (long) ((Double.isNaN(days) ? 30 : days) * 86_400_000L)));
            pack.addProperty("purchased_at", now);
            for (String k : new String[] {"product_commence_date", "start_date", "activation_date", "subscribed_at"}) pack.addProperty(k, from);
            for (String k : new String[] {"product_expire_date", "expire_at", "expiry_date", "end_date", "expires_at"}) pack.addProperty(k, until);
            pack.addProperty("auto_renewal", !"1".equals(param(params, "auto_renew_opt_out")) && !"true".equals(param(params, "auto_renew_opt_out")));
            owner.packs.add(pack);
            for (JsonObject e : extras) owner.packs.add(e.deepCopy());
            // paid once the pack is kept
            if (withPoints) r.account.points -= (int) Math.round(price);
            else r.account.balance -= price;
            JsonObject bought = State.entry(withPoints ? "points" : "pack", String.valueOf(param(pack, "title", "name", "id")), price);
            if (pack.has("data_volume")) bought.add("data", pack.get("data_volume"));
            r.account.history.add(bought);
            if (!withPoints && pack.has("earn_point")) {
                // the points the pack earns, kept on its history line (a points statement lists them)
                int earned = (int) Math.round(number(pack.get("earn_point").getAsString()));
                r.account.points += earned;
                bought.addProperty("earned", earned);
            }
            for (Map.Entry<String, JsonElement> e : pack.entrySet()) r.values.add(e.getKey(), e.getValue());
        }
        // done at once: the answer's type key says so (a purchase needing a payment first goes to payment())
        r.put("message", "Purchase successful").put("responseType", "direct");
        if (to == null) r.values.add("giftTo", com.google.gson.JsonNull.INSTANCE); // bought for oneself: no recipient
    }

    /**
     * The pack item's add-ons and apps that a purchase chose with it: the add-ons its addons name (each selectedAddon's
     * id), the apps its subscriptions name (planName).
     */
    static List<JsonObject> chosen(JsonObject item, JsonObject params) {
        List<JsonObject> chosen = new java.util.ArrayList<>();
        if (item == null) return chosen;
        java.util.Set<String> names = new java.util.HashSet<>();
        for (String k : new String[] {"addons", "subscriptions"}) {
            if (params.get(k) instanceof JsonArray a) for (JsonElement e : a) {
                if (e instanceof JsonObject o) names.add(String.valueOf(o.get("selectedAddon") instanceof JsonObject s ? s.get("id") : o.get("planName")));
            }
        }
        JsonElement apps = item.get("subscriptions");
        for (JsonElement offered : new JsonElement[] {item.get("addons"), apps instanceof JsonObject s ? s.get("items") : null}) {
            if (offered instanceof JsonArray a) for (JsonElement e : a) {
                if (e instanceof JsonObject o && names.contains(String.valueOf(o.has("planName") ? o.get("planName") : o.get("id")))) chosen.add(o);
            }
        }
        return chosen;
    }

    /** What chosen add-ons cost (their total prices); the apps come free with their pack, as the pack page's invoice counts. */
    static double charged(List<JsonObject> chosen) {
        double sum = 0;
        for (JsonObject e : chosen) if (!e.has("planName")) sum += number(param(e.getAsJsonObject("price"), "total_price"));
        return sum;
    }

    /** The pack that a purchase names: a catalogue's item, or null. */
    JsonObject item(Request r, String id) {
        return r.state().item(id);
    }

    /** A loan credits the balance with the loan's amount (a data loan: its data, a minute loan: its minutes); the amount falls due (profile loan_due). */
    void loan(Request r, JsonObject params) {
        JsonObject item = r.state().item(param(params, ITEM));
        double amount = item != null ? price(item, false) : number(param(params, AMOUNT));
        if (Double.isNaN(amount) || amount <= 0) {
            r.fail(400, "No such loan");
            return;
        }
        synchronized (r.state()) {
            JsonElement due = r.account.profile.get("loan_due");
            double owed = due == null ? 0 : due.getAsDouble();
            if (owed > 0) {
                r.fail(400, "A loan is already due");
                return;
            }
            // a data or minute loan is credited as its data or minutes (a pack of its volume), any other as balance
            if (item != null && (item.has("data_volume") || item.has("minutes"))) r.account.packs.add(item.deepCopy());
            else r.account.balance += amount;
            r.account.profile.addProperty("loan_due", amount);
            r.account.history.add(State.entry("loan", "Emergency balance", amount));
        }
        r.put("message", "Loan of " + amount + " taken");
    }

    static double price(JsonObject item, boolean withPoints) {
        String[] keys = withPoints ? new String[] {"redeem_point", "points", "point", "price"} : new String[] {"price", "tariff_with_vat", "tariff", "amount"};
        for (String k : keys) {
            JsonElement v = item.get(k);
            if (v != null && v.isJsonPrimitive()) {
                double d = number(v.getAsString());
                if (!Double.isNaN(d)) return d;
            }
        }
        return 0;
    }

    void transfer(Request r, String to, double amount) {
        if (Double.isNaN(amount) || amount <= 0) {
            r.fail(400, "Invalid amount");
            return;
        }
        if (!State.valid(to)) {
            r.fail(400, "Invalid mobile number: " + to);
            return;
        }
        State.Account dest = r.state().account(to);
        synchronized (r.state()) {
            if (dest == r.account) {
                r.fail(400, "Cannot transfer to the same number");
                return;
            }
            if (r.account.balance < amount) {
                r.fail(400, "Insufficient balance");
                return;
            }
            if (!r.values.has("previousBalance")) r.put("previousBalance", r.account.balance);
            r.account.balance -= amount;
            dest.balance += amount;
            r.account.history.add(State.entry("transfer", "Balance transfer to " + dest.msisdn, amount));
        }
        r.put("transactionAmount", (r.values.has("transactionAmount") ? r.values.get("transactionAmount").getAsDouble() : 0) + amount);
        r.put("message", "Transferred " + amount + " to " + dest.msisdn).put("amount", amount);
        r.putAll(dest.msisdn, TO);
        // the outcome as a result screen lists it: done, one row per recipient
        JsonObject row = new JsonObject();
        row.addProperty("msisdn", dest.msisdn);
        row.addProperty("amount", amount);
        row.addProperty("status", "success");
        if (!r.values.has("recipients")) r.values.add("recipients", new JsonArray());
        r.values.getAsJsonArray("recipients").add(row);
        r.put("transferStatus", "success");
    }

    /** Payment gateways are not rebuilt: a checkout gets an invoice whose page says unpaid; every check says unpaid. */
    void payment(Request r) {
        double amount = number(r.param("amount", "price", "total_amount", "totalAmount"));
        JsonElement rows = r.params.get("breakdown");
        String msisdn = r.account.msisdn;
        if (rows == null && r.param("recharges") != null) {
            // the legacy recharge sends its rows (number, amount) as a JSON text; a recharge of one number is that number's invoice
            rows = com.google.gson.JsonParser.parseString(r.param("recharges"));
            String one = rows.isJsonArray() && rows.getAsJsonArray().size() == 1 && rows.getAsJsonArray().get(0).isJsonObject()
                    ? param(rows.getAsJsonArray().get(0).getAsJsonObject(), MSISDN) : null;
            if (one != null) msisdn = one;
        }
        if (Double.isNaN(amount) && rows != null && rows.isJsonArray()) {
            // a recharge of one or more numbers: the sum of its rows' amounts
            amount = 0;
            for (JsonElement row : rows.getAsJsonArray()) {
                double each = row.isJsonObject() ? number(param(row.getAsJsonObject(), AMOUNT)) : Double.NaN;
                if (!Double.isNaN(each)) amount += each;
            }
        }
        JsonObject inv = r.state().newInvoice(msisdn, Double.isNaN(amount) ? 0 : amount, r.words());
        String url = r.serverUrl() + "pay/" + inv.get("invoice_id").getAsString();
        r.putAll(url, "url", "payment_url", "paymentUrl", "checkout_url", "checkoutUrl", "redirect_url", "redirectUrl", "gateway_url",
                "GatewayPageURL", "bkashURL", "bkash_url", "callBackUrl", "invoice_url", "web_url", "link");
        r.putAll(inv.get("invoice_id").getAsString(), "invoice_id", "invoiceId", "invoice", "payment_id", "paymentID", "trx_id", "order_id");
        r.putAll("unpaid", "payment_status", "paymentStatus", "transaction_status", "transactionStatus", "trx_status");
        r.putAll(false, "paid", "is_paid", "isPaid", "verified");
        if (r.has("verify|status|callback|validate|execute|query|check(?!out)|confirm|success")) {
            r.put("success", false).put("status", "unpaid").put("message", "Payment not completed");
        }
    }

    /** A login: a token for the account, under the names the DTOs use. */
    void login(Request r) {
        String token = r.state().issueToken(r.account.msisdn);
        r.putAll(token, "token", "access_token", "accessToken", "auth_token", "authToken", "content", "id_token", "jwt", "refresh_token", "refreshToken");
        r.put("token_type", "Bearer").put("expires_in", 86400);
    }

    static String param(JsonObject params, String... names) {
        for (String n : names) {
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                if (e.getKey().replace("[]", "").equalsIgnoreCase(n) && e.getValue().isJsonPrimitive() && !e.getValue().getAsString().isEmpty()) {
                    return e.getValue().getAsString();
                }
            }
        }
        return null;
    }

    static double number(String s) {
        if (s == null) return Double.NaN;
        try {
            return Double.parseDouble(s.replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
