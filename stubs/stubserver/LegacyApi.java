/*
 * Stand-in server for the program's APIs: the legacy screens' API (net.solroza.airtelsc.networking:
 * ApiService and services/*), served at the server root (its paths are absolute). Beyond what
 * every API does (Api): sign-in through the operator network is not available here (OTP sign-in
 * is; a number signed in so with no registered name is a new user), an e-bill subscription is confirmed by the code sent, a RobiCash utility-bill payment is not completed, and the caller's lists (FnF numbers,
 * favourite numbers, secondary accounts, spending limits, referrals) are kept per account, as are the loans taken
 * (the loan history) and the packs as subscribed plans; a request for a secondary
 * number switched to (header secondary-msisdn) is that number's; a linked Google account, a migration to postpaid and a
 * roaming transfer are kept; the weather, the prayer times, the care stores and the smart plans' prices are computed from data/legacy-facts.json;
 * the usage history lists the usage records by kind, the points earned and redeemed and the recharges asked at a gateway.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LegacyApi extends Api {
    /** Answers that are objects rather than catalogue lists, by endpoint (data/legacy-facts.json). */
    private static final JsonObject FACTS = State.read("legacy-facts") instanceof JsonObject o ? o : new JsonObject();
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
        // a secondary number switched to on the accounts tab (header secondary-msisdn, with the signed-in token): the
        // request is that number's, when the caller added it (the list of secondary numbers stays the caller's)
        String secondary = r.headers.get("secondary-msisdn");
        if (secondary != null && !t.contains("secondary_accounts") && secondaryOf(r.account, secondary) != null) r.account = r.state().account(secondary);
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
        } else if (r.verb.equals("POST") && t.equals("/api/v1/roaming")) {
            // a roaming activation: its deposit is paid at the gateway (unpaid here)
            facts(r);
            payment(r);
        } else if (t.equals("/api/v1/roaming") && r.account.profile.has("roaming_status")) {
            // the number's roaming state, as a test's own call sets it (activation ends unpaid here)
            super.answer(r);
            r.values.add("status", r.account.profile.get("roaming_status"));
        } else if (t.equals("/api/v1/utility_payments/check_bill")) {
            // a utility bill looked up by its company (type) and account number: the bill held for them (a look-up, not a
            // payment); an account with no bill held is refused
            facts(r);
            for (JsonElement e : FACTS.getAsJsonObject(t).getAsJsonArray("bills")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("type").getAsString().equalsIgnoreCase(r.param("type")) && b.get("account_no").getAsString().equals(r.param("account_no")))
                    r.values.add("bill_details", b.get("bill_details"));
            }
            if (!r.values.has("bill_details")) r.put("success", false).put("errorMessage", "No " + String.valueOf(r.param("type")).toUpperCase() + " bill for account " + r.param("account_no"));
        } else if (t.equals("/api/v1/utility_payments/bpdb_bills")) {
            // a BPDB account's bills (a look-up, not a payment): the BPDB bills held for the account, each its month and
            // bill number
            facts(r);
            JsonArray bills = new JsonArray();
            for (JsonElement e : FACTS.getAsJsonObject("/api/v1/utility_payments/check_bill").getAsJsonArray("bills")) {
                JsonObject b = e.getAsJsonObject();
                if (!b.get("type").getAsString().equals("bpdb") || !b.get("account_no").getAsString().equals(r.param("account_no"))) continue;
                JsonObject bill = new JsonObject();
                bill.add("text", b.getAsJsonObject("bill_details").get("month"));
                bill.add("value", b.getAsJsonObject("bill_details").get("bill_no"));
                bills.add(bill);
            }
            r.put("total", bills.size()).put("data", bills);
        } else if (t.equals("/api/v1/spent_controls/limit")) {
            // the spend limit set last (kept with the list), over its period from today; with none, no limit type
            super.answer(r);
            JsonArray kept = r.values.getAsJsonArray("spent_controls");
            if (kept == null || kept.isEmpty()) r.values.add("limit_type", JsonNull.INSTANCE);
            else {
                JsonObject limit = kept.get(kept.size() - 1).getAsJsonObject();
                double duration = number(param(limit, "duration"));
                int d = Double.isNaN(duration) ? 0 : (int) Math.max(0, Math.min(2, duration));
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US);
                long now = System.currentTimeMillis();
                r.put("amount", param(limit, "limit")).put("used_amount", "0").put("limit_type", new String[] {"DailyLimitall", "WeeklyLimitall", "MonthlyLimitall"}[d])
                        .put("begin_date", f.format(new java.util.Date(now))).put("end_date", f.format(new java.util.Date(now + new int[] {1, 7, 30}[d] * 86_400_000L)));
            }
        } else if (t.equals("/api/v1/social_network_accounts/available")) {
            // a Google account can be linked unless another number has linked it
            super.answer(r);
            boolean taken = false;
            synchronized (r.state()) {
                for (State.Account a : r.state().accounts.values()) {
                    JsonElement link = a.profile.get("\u0000social");
                    if (a != r.account && link != null && link.getAsJsonObject().get("uid").getAsString().equals(r.param("social_network_uid"))) taken = true;
                }
            }
            r.put("available", !taken).put("message", taken ? "This Google account is linked to another number" : "OK");
        } else if (t.equals("/api/v1/user") && r.param("social_network_uid") != null && r.param("provider") != null) {
            // the Google account linked: the user info lists it (answered here: its google_token is no sign-in)
            facts(r);
            JsonObject link = new JsonObject();
            link.addProperty("uid", r.param("social_network_uid"));
            link.addProperty("provider", r.param("provider"));
            link.addProperty("social_name", "Google account");
            link.addProperty("identifier", r.param("social_network_uid"));
            r.account.profile.add("\u0000social", link);
        } else if (t.equals("/api/v1/social_network_accounts/unbind")) {
            super.answer(r);
            r.account.profile.remove("\u0000social");
        } else if (t.startsWith("/api/v1/store_locatores/")) {
            // the care stores whose name or address holds the search key (data), nearest the coordinates first; all of them (_embedded)
            super.answer(r);
            JsonArray all = FACTS.getAsJsonObject("/api/v1/store_locatores/find_by_name").getAsJsonArray("stores");
            String key = r.param("search_key");
            java.util.List<JsonElement> found = new java.util.ArrayList<>();
            for (JsonElement e : all) {
                String text = (e.getAsJsonObject().get("name").getAsString() + " " + e.getAsJsonObject().get("address").getAsString()).toLowerCase();
                if (key == null || text.contains(key.toLowerCase())) found.add(e);
            }
            double lat = number(r.param("latitude")), lon = number(r.param("longitude"));
            if (!Double.isNaN(lat) && !Double.isNaN(lon)) found.sort(java.util.Comparator.comparingDouble(e -> Math.hypot(
                    e.getAsJsonObject().get("latitude").getAsDouble() - lat, e.getAsJsonObject().get("longitude").getAsDouble() - lon)));
            JsonArray stores = new JsonArray();
            found.forEach(stores::add);
            JsonObject data = new JsonObject();
            data.add("stores", stores);
            r.values.add("data", data);
            JsonObject embedded = new JsonObject();
            embedded.add("stores", key == null ? stores : all);
            r.values.add("_embedded", embedded);
            r.put("count", stores.size()).put("total", stores.size());
        } else if (t.equals("/api/v1/app_preferences/messages")) {
            // the invite that refer a friend shares: the caller's number
            super.answer(r);
            r.put("referral_text", "Join me on Airtel: use my number 0" + r.account.msisdn.substring(3) + " as your referrer and we both get 1 GB free.");
        } else if (t.equals("/api/v1/loyalty_points/add_point")) {
            // a spin's points are added to the account's (Api); the answer names them
            super.answer(r);
            if (!r.failed()) r.put("reason", "You have won " + r.param("point") + " elite points");
            if (!r.failed()) r.account.history.add(State.entry("earn", "Spin the wheel", number(r.param("point"))));
        } else if (t.startsWith("/api/v2/feature_wise_feedbacks")) {
            // a feature's rating is kept; the features that may be rated (legacy-facts) are those the account has not rated
            super.answer(r);
            JsonElement had = r.account.profile.get("\u0000feature_ratings");
            JsonArray rated = had == null ? new JsonArray() : had.getAsJsonArray();
            if (r.verb.equals("POST")) {
                rated.add(r.params.deepCopy());
                r.account.profile.add("\u0000feature_ratings", rated);
            }
            JsonArray open = new JsonArray();
            for (JsonElement f : FACTS.getAsJsonObject("/api/v2/feature_wise_feedbacks/feedback_configs").getAsJsonArray("feedback_configs")) {
                boolean done = false;
                for (JsonElement g : rated) done |= f.getAsJsonObject().get("feature_type").equals(g.getAsJsonObject().get("feature_type"));
                if (!done) open.add(f);
            }
            r.values.add("feedback_configs", open);
        } else if (t.matches("/api/v2/weather|/api/v1/weather/(daily_)?forecast")) {
            facts(r);
            weather(r, t);
        } else if (t.equals("/api/v2/prayer_time/monthly")) {
            facts(r);
            prayerTimes(r);
        } else if (t.equals("/api/v2/roaming/transfer")) {
            // a roaming pack's taka amount moves from the main balance; its dollars go to the roaming balance
            facts(r);
            JsonObject pack = null;
            for (JsonElement e : r.state().catalogues.get("roaming-transfer").getAsJsonArray("items")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.param("pack_id"))) pack = e.getAsJsonObject();
            }
            synchronized (r.state()) {
                double amount = pack == null ? Double.NaN : number(pack.get("amount").getAsString());
                if (Double.isNaN(amount)) r.fail(404, "No such roaming pack");
                else if (r.account.balance < amount) r.fail(400, "Insufficient balance");
                else {
                    JsonElement had = r.account.profile.get("\u0000roaming_balance");
                    r.account.balance -= amount;
                    r.account.profile.addProperty("\u0000roaming_balance", (had == null ? 0 : had.getAsDouble()) + number(pack.get("charge").getAsString()));
                }
            }
            if (!r.failed()) {
                JsonObject data = new JsonObject();
                for (String[] party : new String[][] {{"sender", "Main balance"}, {"receiver", "Roaming balance"}}) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", party[1]);
                    o.addProperty("number", r.account.msisdn);
                    data.add(party[0], o);
                }
                r.values.add("data", data);
                r.put("message", "\u09F3" + pack.get("amount").getAsString() + " moved to your roaming balance ($" + pack.get("charge").getAsString() + ")");
            }
        } else if (t.equals("/api/v2/pre_to_post_migration/verify_otp_and_migrate")) {
            // the code sent confirms the migration: the number is postpaid from now on
            super.answer(r);
            if (!r.failed()) r.account.profile.addProperty("msisdn_type", "postpaid");
        } else if (FACTS.has(t)) {
            super.answer(r);
            for (Map.Entry<String, JsonElement> e : FACTS.getAsJsonObject(t).entrySet()) {
                if (!r.account.profile.has(e.getKey())) r.values.add(e.getKey(), e.getValue());
            }
            // a number that signed in with an OTP and has registered no name yet is a new user (registration follows)
            if (t.equals("/api/v1/dashboard/user_info")) r.put("new_user", r.account.profile.has("\u0000otp_sign_in") && !r.account.profile.has("nickname"));
            // the Google account it linked
            if (t.equals("/api/v1/dashboard/user_info") && r.account.profile.has("\u0000social")) {
                JsonArray links = new JsonArray();
                links.add(r.account.profile.get("\u0000social"));
                JsonObject embedded = new JsonObject();
                embedded.add("social_network_accounts", links);
                r.values.add("_embedded", embedded);
            }
            // the treat points are the account's own
            // a slider position's key (data_1__voice_0) is priced by the plan it names
            JsonObject plan = t.equals("/api/v3/my_plan/bundles") ? plan(r.param("key")) : null;
            if (plan != null) {
                JsonObject bundles = new JsonObject();
                bundles.addProperty(r.param("key"), shown(plan.get("price").getAsDouble()));
                r.values.add("bundles", bundles);
            }
            if (t.equals("/api/v2/elite")) {
                JsonObject bucket = FACTS.getAsJsonObject(t).getAsJsonArray("points").get(0).getAsJsonObject().deepCopy();
                bucket.addProperty("PointBalance", r.account.points);
                JsonArray points = new JsonArray();
                points.add(bucket);
                r.values.add("points", points);
            }
        } else if (t.equals("/api/v1/secondary_accounts/linked_to")) {
            // the numbers that added the caller as a secondary account
            super.answer(r);
            JsonArray parents = new JsonArray();
            synchronized (r.state()) {
                for (State.Account a : r.state().accounts.values()) {
                    if (secondaryOf(a, r.account.msisdn) == null) continue;
                    JsonObject p = new JsonObject();
                    p.addProperty("id", parents.size() + 1);
                    p.addProperty("msisdn", a.msisdn);
                    p.addProperty("name", a.profile.has("name") ? a.profile.get("name").getAsString() : "");
                    parents.add(p);
                }
            }
            JsonObject embedded = new JsonObject();
            embedded.add("linked_to", parents);
            r.values.add("_embedded", embedded);
            r.put("count", parents.size()).put("total", parents.size());
        } else if (t.equals("/api/v1/secondary_accounts/unlink")) {
            // the caller leaves the parent's secondary accounts
            super.answer(r);
            synchronized (r.state()) {
                State.Account parent = r.state().account(r.param("parent_msisdn"));
                JsonElement mine = secondaryOf(parent, r.account.msisdn);
                if (mine != null) parent.profile.getAsJsonArray("\u0000secondary_accounts").remove(mine);
            }
        } else if (t.equals("/api/v2/volte/provision")) {
            super.answer(r);
            r.account.profile.addProperty("provisioned", "1".equals(r.param("status")));
        } else if (t.equals("/api/v1/products/account_products")) {
            // the number's main product: campus_migration may move to YOLO, which a migration does
            super.answer(r);
            JsonObject embedded = new JsonObject();
            embedded.addProperty("product_type", r.account.profile.has("\u0000yolo") ? "yolo" : "campus_migration");
            r.values.add("_embedded", embedded);
        } else if (t.equals("/api/v1/products/migrate_campus")) {
            super.answer(r);
            r.account.profile.addProperty("\u0000yolo", true);
        } else if (t.equals("/api/v2/users/biometric_sim_list") && !r.account.profile.has("sim_list")) {
            // the SIMs of data/sims.json on the NID that the digits (nid) name, as the operator API lists them: none for another NID;
            // each SIM's number, pay type and operator
            super.answer(r);
            JsonArray sims = new JsonArray();
            for (JsonElement e : r.state().catalogues.get("sims").getAsJsonArray("items")) {
                JsonObject s = e.getAsJsonObject();
                if (!s.get("nid").getAsString().equals(r.param("nid"))) continue;
                String pay = s.get("payType").getAsString();
                JsonArray sim = new JsonArray();
                sim.add(s.get("msisdn"));
                sim.add(Character.toUpperCase(pay.charAt(0)) + pay.substring(1));
                sim.add(s.get("operator"));
                sims.add(sim);
            }
            r.values.add("sim_list", sims);
            r.put("total", String.valueOf(sims.size()));
        } else if (t.equals("/api/v4/my_plan/verify_otp_for_gift")) {
            // the code confirms the number to gift to; the gift itself is the provision that follows
            facts(r);
            if (r.state().verifyOtp(r.account.msisdn, r.param(OTP)) == null) r.fail(400, "Invalid OTP");
        } else if (t.equals("/api/v1/roaming/roaming_packs")) {
            // its list is named packs, as the home packs catalogue is: the roaming packs answer it
            super.answer(r);
            r.values.add("packs", r.values.get("roaming"));
        } else if (t.equals("/api/v1/utility_payments/pay_bill")) {
            // a RobiCash wallet payment: like every payment here, it is not completed
            super.answer(r);
            r.put("success", false).put("status", "unpaid").put("errorMessage", "Payment not completed");
        } else if (t.equals("/api/v3/dashboard/packs")) {
            // the offers tab's packs in one answer, each kind under its own key
            super.answer(r);
            String[][] kinds = {{"data", "packs"}, {"voice", "voices"}, {"bundle", "bundles"}, {"rate_cutter", "rate-cutters"},
                    {"recharge", "offers"}, {"entertainment", "watch-packs"}};
            for (String[] k : kinds) r.values.add(k[0], r.state().catalogues.get(k[1]).getAsJsonArray("items"));
        } else if (t.equals("/api/v1/loyalty_points/balance")) {
            // the caller's points as one bucket
            super.answer(r);
            JsonObject bucket = new JsonObject();
            bucket.addProperty("BucketName", "Loyalty");
            bucket.addProperty("PointBalance", r.account.points);
            JsonArray points = new JsonArray();
            points.add(bucket);
            r.values.add("points", points);
        } else if (t.equals("/api/v1/loyalty_points/balance_statement")) {
            // the points the caller earned (spins, packs bought) and spent (packs redeemed), newest first, each with the balance after it
            facts(r);
            JsonArray records = new JsonArray();
            int balance = r.account.points;
            for (int i = r.account.history.size() - 1; i >= 0; i--) {
                JsonObject e = r.account.history.get(i);
                String kind = e.get("kind").getAsString();
                boolean earned = !kind.equals("points");
                if (!kind.equals("earn") && !kind.equals("points") && !e.has("earned")) continue;
                int points = (int) Math.round(e.get(e.has("earned") ? "earned" : "amount").getAsDouble());
                java.util.Date at = new java.util.Date(e.get("at").getAsLong());
                JsonObject record = new JsonObject();
                record.addProperty("ActionType", earned ? "Earned" : "Redeemed");
                record.addProperty("Points", points);
                record.addProperty("PointsBalance", balance);
                record.add("RuleName", e.get("title"));
                record.addProperty("TransDate", new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.US).format(at));
                record.addProperty("TransTime", new java.text.SimpleDateFormat("hh:mm a", java.util.Locale.US).format(at));
                record.addProperty("bucketName", "Loyalty");
                records.add(record);
                balance += earned ? -points : points;
            }
            r.values.add("TransferRecords", records);
            r.put("ResultCode", "0");
        } else if (t.equals("/api/v1/dashboard/payment_history")) {
            // the recharges asked for the caller's number at a gateway (their invoices, never paid here), newest first
            facts(r);
            JsonArray histories = new JsonArray();
            synchronized (r.state()) {
                for (JsonObject inv : r.state().invoices.values()) {
                    if (inv.has("payment_method") && inv.get("msisdn").getAsString().equals(r.account.msisdn)) histories.add(inv);
                }
            }
            JsonArray newest = new JsonArray();
            for (int i = histories.size() - 1; i >= 0; i--) newest.add(histories.get(i));
            JsonObject embedded = new JsonObject();
            embedded.add("histories", newest);
            r.values.add("_embedded", embedded);
            r.put("count", newest.size()).put("total", newest.size());
        } else if (t.matches("/api/v[12]/usage_history/(unified|charging_summary)")) {
            // the calls, internet use and messages (data/legacy-usage.json), each list of its own kind; the charging summary:
            // what each kind cost over the last day or week (type) to the latest record
            facts(r);
            usage(r, t.endsWith("charging_summary"));
        } else if (t.equals("/api/v1/loans/history")) {
            // the loans the caller took, newest first, and the caller's credit: 50 Tk less the loan that is due
            super.answer(r);
            JsonArray taken = r.account.profile.has("\u0000loans") ? r.account.profile.getAsJsonArray("\u0000loans") : new JsonArray();
            JsonElement due = r.account.profile.get("loan_due");
            double owed = due == null ? 0 : due.getAsDouble();
            JsonObject credit = new JsonObject();
            credit.addProperty("total_credit_limit", 50);
            credit.addProperty("loan_balance", owed);
            credit.addProperty("available_credit_limit", Math.max(0, 50 - owed));
            JsonObject embedded = new JsonObject();
            embedded.add("histories", taken);
            embedded.add("profile", credit);
            r.values.add("_embedded", embedded);
            r.put("count", taken.size()).put("total", taken.size());
        } else if (t.matches("/api/v[12]/loans")) {
            // loan packs grouped by kind (airtime, data, bundle); the caller's credit: 50 Tk less the loan that is due
            super.answer(r);
            JsonObject band = r.state().item(r.param("band_name"));
            if (r.verb.equals("POST") && !r.failed() && band != null) {
                // the loan taken goes into the caller's loan history
                JsonObject loan = new JsonObject();
                loan.addProperty("loan_id", "L" + r.state().nextId());
                loan.addProperty("type", band.get("band_group").getAsString());
                loan.addProperty("channel", "App");
                loan.addProperty("principal_amount", band.get("amount").getAsDouble());
                loan.addProperty("principal_left", band.get("amount").getAsDouble());
                loan.addProperty("fee_amount", band.get("fee").getAsDouble());
                loan.addProperty("fee_left", band.get("fee").getAsDouble());
                loan.addProperty("timestamp", System.currentTimeMillis());
                JsonObject label = new JsonObject();
                label.addProperty("label", band.get("band_group").getAsString()); // the band's type (airtime, data, bundle)
                JsonObject loanBand = new JsonObject();
                loanBand.add("loan_band", label);
                loan.add("_embedded", loanBand);
                if (!r.account.profile.has("\u0000loans")) r.account.profile.add("\u0000loans", new JsonArray());
                JsonArray taken = new JsonArray();
                taken.add(loan);
                taken.addAll(r.account.profile.getAsJsonArray("\u0000loans"));
                r.account.profile.add("\u0000loans", taken);
            }
            for (JsonElement e : r.state().catalogues.get("legacy-loans").getAsJsonArray("items")) {
                String group = e.getAsJsonObject().get("band_group").getAsString();
                if (!r.values.has(group) || !r.values.get(group).isJsonArray()) r.values.add(group, new JsonArray());
                r.values.getAsJsonArray(group).add(e);
            }
            JsonElement due = r.account.profile.get("loan_due");
            double owed = due == null ? 0 : due.getAsDouble();
            r.put("total_credit_limit", 50).put("loan_balance", owed).put("available_credit_limit", Math.max(0, 50 - owed));
        } else if (r.verb.equals("POST") && t.equals("/api/v2/bundles") && !holds(r, "bundle voice offer", r.param("bundle_id"))) {
            // a bundle, minute pack or recharge offer that the bundle, voice and offer catalogues don't hold, or none named: refused, nothing charged
            facts(r);
            r.fail(404, "No such pack: " + r.param("bundle_id"));
        } else if (t.equals("/api/v3/offers/recharge")) {
            // the typed number's operator (by its prefix) and the recharge offer that its amount buys, if any
            super.answer(r);
            String n = State.normalize(r.param("msisdn"));
            String[] operators = {"", "", "", "gp", "banglalink", "teletalk", "airtel", "gp", "robi", "banglalink"};
            r.put("msisdn", r.param("msisdn")).put("operator", n != null && n.matches("8801\\d{9}") ? operators[n.charAt(4) - '0'] : "");
            r.values.add("pack", com.google.gson.JsonNull.INSTANCE);
            for (JsonElement e : r.state().catalogues.get("offers").getAsJsonArray("items")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("recharge_amount").getAsDouble() != r.amount("amount")) continue;
                JsonObject pack = new JsonObject();
                pack.add("pack_id", o.get("pack_id"));
                pack.add("title", o.get("title"));
                pack.add("validity", o.get("validity_text"));
                pack.add("tariff", o.get("price"));
                r.values.add("pack", pack);
            }
        } else if (t.equals("/api/v2/users/promotions")) {
            // the caller's offers, each list of its own kind: data, minute and bundle packs; the recharge offers for a new SIM
            super.answer(r);
            JsonObject promotions = new JsonObject();
            String[][] kinds = {{"data", "packs"}, {"voices", "voices"}, {"bundles", "bundles"}, {"new_sim_offers", "offers"}};
            for (String[] k : kinds) promotions.add(k[0], r.state().catalogues.get(k[1]).getAsJsonArray("items"));
            r.values.add("promotions", promotions);
        } else if (t.equals("/api/v1/data_packages/close_auto_renewal")) {
            // a pack's auto-renewal turned off: the pack stays, it renews no more
            facts(r);
            for (JsonObject p : r.account.packs) if (State.matches(p, r.param("plan_id"))) p.addProperty("auto_renewal", false);
        } else if (t.equals("/api/v2/dashboard/subscribed_plans_v3")) {
            // the caller's packs as plans of each kind they hold: data in MB, minutes in seconds, SMS
            super.answer(r);
            JsonObject embedded = new JsonObject();
            String[][] kinds = {{"data_plans", "data_volume", "MB"}, {"voice_plans", "minutes", "SEC"}, {"sms_plans", "sms", "SMS"}};
            for (String[] k : kinds) {
                JsonArray plans = new JsonArray();
                for (JsonObject p : r.account.packs) {
                    String v = p.has(k[1]) ? p.get(k[1]).getAsString() : "";
                    double amount = number(v) * (v.endsWith("GB") ? 1024 : k[2].equals("SEC") ? 60 : 1);
                    if (!(amount > 0)) continue;
                    String id = p.has("id") ? p.get("id").getAsString() : p.get("plan_id").getAsString();
                    String expiry = p.has("expiry_date") ? p.get("expiry_date").getAsString() : "";
                    JsonObject account = new JsonObject();
                    account.addProperty("type", id);
                    account.addProperty("name", id);
                    account.addProperty("state", p.has("suspended") && p.get("suspended").getAsBoolean() ? "suspended" : "active");
                    account.addProperty("unlimited", false);
                    JsonObject balance = new JsonObject();
                    for (String b : new String[] {"amount", "available_amount", "allowed_usage_amount"}) balance.addProperty(b, String.valueOf((long) amount));
                    balance.addProperty("unit", k[2]);
                    balance.addProperty("vaildity", expiry);
                    JsonObject product = new JsonObject();
                    product.addProperty("id", id);
                    product.add("name", p.get("name"));
                    product.addProperty("expiry_date", expiry);
                    product.addProperty("auto_renew", p.has("auto_renewal") && p.get("auto_renewal").getAsBoolean() ? "Yes" : "No");
                    JsonObject plan = new JsonObject();
                    plan.add("account", account);
                    plan.add("balance", balance);
                    plan.add("product", product);
                    plans.add(plan);
                }
                embedded.add(k[0], plans);
            }
            r.values.add("_embedded", embedded);
        } else {
            super.answer(r);
        }
    }

    @Override
    void login(Request r) {
        super.login(r);
        if (r.param(OTP) != null) r.account.profile.addProperty("\u0000otp_sign_in", true);
    }

    /** Whether a catalogue of the kinds that the words name holds the pack [id]. */
    private boolean holds(Request r, String words, String id) {
        for (Map.Entry<String, JsonElement> c : r.state().cataloguesFor(name(), words, new JsonObject()).entrySet()) {
            for (JsonElement e : c.getValue().getAsJsonArray()) if (e.isJsonObject() && State.matches(e.getAsJsonObject(), id)) return true;
        }
        return false;
    }

    /**
     * The smart plan a key names (data_5__voice_100: 5 GB and 100 minutes), priced by the taka a GB and a minute that
     * data/legacy-facts.json states (its unit_prices); null for any other id.
     */
    private static JsonObject plan(String key) {
        Matcher m = Pattern.compile("data_(\\d+)__voice_(\\d+)").matcher(key == null ? "" : key);
        if (!m.matches()) return null;
        JsonObject per = FACTS.getAsJsonObject("/api/v3/my_plan/bundles").getAsJsonObject("unit_prices");
        int gb = Integer.parseInt(m.group(1)), minutes = Integer.parseInt(m.group(2));
        JsonObject plan = new JsonObject();
        plan.addProperty("id", key);
        plan.addProperty("name", gb + " GB + " + minutes + " Min");
        plan.addProperty("price", gb * per.get("data").getAsDouble() + minutes * per.get("voice").getAsDouble());
        plan.addProperty("data_volume", gb + " GB");
        plan.addProperty("minutes", String.valueOf(minutes));
        plan.add("validity", per.get("validity"));
        return plan;
    }

    /** An amount as text: whole taka without decimals. */
    private static String shown(double amount) {
        return amount % 1 == 0 ? String.valueOf((long) amount) : String.format(java.util.Locale.ROOT, "%.2f", amount);
    }

    @Override
    JsonObject item(Request r, String id) {
        JsonObject plan = plan(id);
        return plan != null ? plan : super.item(r, id);
    }

    /** A recharge's invoice (its rows sent as recharges) is kept with its gateway and date, as the recharge history lists it. */
    @Override
    void payment(Request r) {
        super.payment(r);
        JsonObject inv = r.param("recharges") == null ? null : r.state().invoices.get(r.values.get("invoice_id").getAsString());
        if (inv == null) return;
        String t = r.endpoint.template;
        inv.addProperty("payment_method", t.contains("bkash") ? "bKash" : t.contains("nagad") ? "Nagad" : "Card");
        inv.addProperty("payment_amount", shown(inv.get("amount").getAsDouble()));
        inv.addProperty("currency_code", "BDT");
        inv.addProperty("payment_date", new java.text.SimpleDateFormat("dd MMM yyyy, hh:mm a", java.util.Locale.US).format(new java.util.Date()));
    }

    /**
     * The usage records by kind (event_type VOICE, DATA, SMS; any other: others), or the charging summary: each kind's cost
     * over the records of the last [type] days to the latest record.
     */
    private static void usage(Request r, boolean summary) {
        JsonObject lists = new JsonObject();
        for (String k : new String[] {"voice", "data", "sms", "others"}) lists.add(k, new JsonArray());
        java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        long latest = 0;
        for (JsonElement e : r.state().catalogues.get("legacy-usage").getAsJsonArray("items")) {
            String kind = e.getAsJsonObject().get("event_type").getAsString().toLowerCase();
            lists.getAsJsonArray(lists.has(kind) ? kind : "others").add(e);
            try {
                latest = Math.max(latest, at.parse(e.getAsJsonObject().get("call_time").getAsString()).getTime());
            } catch (java.text.ParseException ignored) {
            }
        }
        JsonObject embedded = lists;
        if (summary) {
            double days = number(r.param("type"));
            long from = latest - (long) ((Double.isNaN(days) ? 1 : days) * 86_400_000L);
            embedded = new JsonObject();
            JsonObject costs = new JsonObject();
            String[][] kinds = {{"voice", "TOTAL_VOICE_COST", "Voice"}, {"data", "TOTAL_DATA_COST", "Internet"}, {"sms", "TOTAL_SMS_COST", "SMS"}};
            for (String[] k : kinds) {
                double cost = 0;
                for (JsonElement e : lists.getAsJsonArray(k[0])) {
                    try {
                        if (at.parse(e.getAsJsonObject().get("call_time").getAsString()).getTime() >= from) cost += number(e.getAsJsonObject().get("amount_charged").getAsString());
                    } catch (java.text.ParseException ignored) {
                    }
                }
                JsonObject details = new JsonObject();
                details.addProperty("name", k[2]);
                details.addProperty("cost", String.format(java.util.Locale.ROOT, "%.2f", cost));
                costs.add(k[1], details);
            }
            embedded.add("summary", costs);
        }
        r.values.add("_embedded", embedded);
    }

    /** The known place of an endpoint (data/legacy-facts.json: its places) nearest the request's coordinates. */
    private static JsonObject nearest(String t, Request r) {
        double lat = number(r.param("latitude")), lon = number(r.param("longitude"));
        JsonObject place = null;
        for (JsonElement e : FACTS.getAsJsonObject(t).getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if (place == null || Math.hypot(p.get("latitude").getAsDouble() - lat, p.get("longitude").getAsDouble() - lon)
                    < Math.hypot(place.get("latitude").getAsDouble() - lat, place.get("longitude").getAsDouble() - lon)) place = p;
        }
        return place;
    }

    /**
     * The prayer times of a month from the asked date (today by default) at the known place nearest the coordinates
     * (data/legacy-facts.json: its times of day), epoch seconds in this machine's time zone (the device's), each day with
     * its Hijri date and the days before and after it.
     */
    private static void prayerTimes(Request r) {
        JsonObject place = nearest("/api/v2/prayer_time/monthly", r);
        String date = r.param("date");
        java.time.LocalDate from = date == null ? java.time.LocalDate.now() : java.time.LocalDate.parse(date);
        JsonArray times = new JsonArray();
        for (java.time.LocalDate d = from; d.isBefore(from.plusMonths(1)); d = d.plusDays(1)) {
            JsonObject day = new JsonObject();
            day.addProperty("date", d.toString());
            day.addProperty("hijri_date", java.time.format.DateTimeFormatter.ofPattern("d MMMM y", java.util.Locale.ENGLISH).format(java.time.chrono.HijrahDate.from(d)));
            for (String w : new String[] {"imsak", "fajr", "sunrise", "dhuhr", "asr", "sunset", "maghrib", "isha"}) {
                day.addProperty(w, d.atTime(java.time.LocalTime.parse(place.get(w).getAsString())).atZone(java.time.ZoneId.systemDefault()).toEpochSecond());
            }
            JsonObject dates = new JsonObject(), embedded = new JsonObject();
            dates.addProperty("previous", d.minusDays(1).toString());
            dates.addProperty("next", d.plusDays(1).toString());
            embedded.add("dates", dates);
            day.add("_embedded", embedded);
            times.add(day);
        }
        r.values.add("times", times);
    }

    /**
     * The weather at the known place nearest the coordinates (data/legacy-facts.json: its usual high, low and sky):
     * now (/api/v2/weather), by day from today (daily_forecast) or by three hours from today's midnight (forecast).
     */
    private static void weather(Request r, String t) {
        JsonObject place = nearest("/api/v2/weather", r);
        double max = place.get("max").getAsDouble(), min = place.get("min").getAsDouble();
        JsonObject sky = new JsonObject();
        for (String k : new String[] {"main", "description", "icon"}) sky.add(k, place.get(k));
        JsonArray skies = new JsonArray();
        skies.add(sky);
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        for (int f : new int[] {java.util.Calendar.HOUR_OF_DAY, java.util.Calendar.MINUTE, java.util.Calendar.SECOND, java.util.Calendar.MILLISECOND}) midnight.set(f, 0);
        long day = midnight.getTimeInMillis() / 1000;
        JsonObject sun = new JsonObject();
        sun.add("name", place.get("name"));
        sun.addProperty("country", "BD");
        sun.addProperty("sunrise", day + 6 * 3600);
        sun.addProperty("sunset", day + 18 * 3600);
        if (t.equals("/api/v2/weather")) {
            JsonObject main = new JsonObject();
            main.addProperty("temp", (max + min) / 2);
            main.addProperty("temp_min", min);
            main.addProperty("temp_max", max);
            r.put("name", place.get("name").getAsString()).put("dt", System.currentTimeMillis() / 1000);
            r.values.add("main", main);
            r.values.add("weather", skies);
            r.values.add("sys", sun);
            return;
        }
        boolean daily = t.endsWith("daily_forecast");
        double asked = number(r.param("count"));
        int count = Double.isNaN(asked) ? (daily ? 7 : 40) : (int) asked;
        JsonArray list = new JsonArray();
        for (int i = 0; i < count; i++) {
            // a degree warmer or cooler from day to day; by three hours, coolest at night and warmest at noon
            double high = max + (i % 3) - 1, low = min - (i % 2);
            JsonObject item = new JsonObject();
            JsonObject temp = new JsonObject();
            if (daily) {
                item.addProperty("dt", day + i * 86400L + 12 * 3600);
                temp.addProperty("max", high);
                temp.addProperty("min", low);
                temp.addProperty("day", high);
                temp.addProperty("night", low);
                item.add("temp", temp);
                item.addProperty("sunrise", day + i * 86400L + 6 * 3600);
                item.addProperty("sunset", day + i * 86400L + 18 * 3600);
            } else {
                long dt = day + i * 10800L;
                item.addProperty("dt", dt);
                item.addProperty("dt_txt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(dt * 1000)));
                temp.addProperty("temp", min + (max - min) * Math.sin(Math.PI * ((i % 8) / 8.0)));
                temp.addProperty("temp_min", min);
                temp.addProperty("temp_max", max);
                item.add("main", temp);
            }
            item.add("weather", skies);
            list.add(item);
        }
        r.values.add("city", sun);
        r.put("cnt", count).put("cod", "200");
        r.values.add("list", list);
    }

    /** The record of [msisdn] among [a]'s secondary accounts, if it is one. */
    private static JsonElement secondaryOf(State.Account a, String msisdn) {
        JsonElement list = a.profile.get("\u0000secondary_accounts");
        if (list == null || !list.isJsonArray()) return null;
        for (JsonElement e : list.getAsJsonArray()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (f.getValue().isJsonPrimitive() && State.normalizeValue(f.getValue().getAsString()).equals(State.normalize(msisdn))) return e;
            }
        }
        return null;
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
            // a friend's sign-up names its inviter (referral_id): the referral is the inviter's, the friend the referred one
            State.Account owner = key.equals("referrals") && r.verb.equals("POST") && params.has("referral_id") ? r.state().account(params.get("referral_id").getAsString()) : r.account;
            JsonElement l = owner.profile.get("\u0000" + key);
            list = l == null ? new JsonArray() : l.getAsJsonArray();
            owner.profile.add("\u0000" + key, list);
            if (r.verb.equals("POST") || r.verb.equals("PUT")) {
                JsonObject rec = new JsonObject();
                for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                    if (e.getValue().isJsonPrimitive() && !e.getKey().toLowerCase().contains("otp")) rec.add(e.getKey(), e.getValue());
                }
                if (key.equals("fnf") && params.has("fnf_number")) rec.add("msisdn", params.get("fnf_number"));
                if (key.equals("secondary_accounts") && params.has("secondary_msisdn")) rec.add("msisdn", params.get("secondary_msisdn"));
                if (owner != r.account) { JsonObject friend = new JsonObject(); friend.addProperty("msisdn", r.account.msisdn); rec.add("receiver", friend); }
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
        // the secondary numbers screen reads the list as accounts, each number as msisdn, with its type (prepaid unless its profile says otherwise)
        if (key.equals("secondary_accounts")) {
            JsonArray accounts = new JsonArray();
            for (JsonElement e : list) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                JsonElement type = a.has("msisdn") ? r.state().account(a.get("msisdn").getAsString()).profile.get("msisdn_type") : null;
                a.addProperty("msisdn_type", type == null ? "prepaid" : type.getAsString());
                accounts.add(a);
            }
            r.values.add("accounts", accounts);
        }
        if (key.equals("fnf")) {
            // the FnF screens read the list as fnf_list and the account's allowance as fnf_limits: 5 numbers, 1 of them a partner
            JsonObject limits = new JsonObject();
            limits.addProperty("fnf", 5);
            limits.addProperty("partner", 1);
            r.values.add("fnf_list", list);
            r.values.add("fnf_limits", limits);
            // an FnF number added: the answer names it
            if (r.verb.equals("POST") && params.has("fnf_number")) r.values.add("fnf", params.get("fnf_number"));
        }
        // the invite tab counts the caller's referrals
        if (key.equals("referrals")) r.put("total_referrals", list.size());
        r.put("count", list.size()).put("total", list.size());
    }
}
