/*
 * Stand-in server for the program's APIs: the super app's operator API (the Retrofit services of
 * com.evnorex.robi_airtel_super_app.data.api), served at the server root, the base URL of the setting
 * robi.server. What it answers is what every API does (Api), computed from the state and the request,
 * and the families of My Family, partner sign-on consents, VoLTE, the new-SIM monthly rewards, carry-forward alerts
 * and packs, the e-bill e-mail subscription and bill links, and the Elite tier.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class OperatorApi extends Api {
    /** The numbers whose sign-in was their first login (no name registered yet). */
    private final java.util.Set<String> firstLogins = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    @Override
    String prefix() {
        return "";
    }

    @Override
    String[] packages() {
        return new String[] {"com.evnorex.robi_airtel_super_app.data.api"};
    }

    /** A failure's body in the shape the app reads it (CommonError): {"error": {"message": ...}}. */
    @Override
    void answer(Request r) {
        if (!autoPay(r)) super.answer(r);
        // the VAS landing lists the catalogue, not the caller's own packs (its method name, getVasSubscriptionStatus, reads as those)
        if (r.has("^/vas/api/v1/vas_landing ")) r.values.remove("active_packs");
        // a payment method is saved through a payment at the gateway, as a recharge is paid
        if (r.has("^/billing/api/v1/initiate_save_method")) {
            payment(r);
            if (!r.failed()) r.put("responseType", "redirect");
        }
        // no method is saved before a payment goes through; one may be added (data/payment-methods.json: the ones offered)
        if (r.has("^/billing/api/v1/saved_payment_method_list")) r.put("allowAddPaymentMethod", true);
        // a recharge's payment, or a purchase (a pack's too) through a recharge, opens the gateway's page (it stays
        // unpaid); the gateway returns to the page's result addresses
        boolean packByRecharge = r.has("^/packages/api/v1/call_channel_specific_provisioning") && r.values.has("invoiceId");
        if ((r.has("^/billing/api/v1/initiate_payment|with_recharge(?!_status)") || packByRecharge) && !r.failed()) {
            String page = r.values.get("redirectUrl").getAsString();
            r.put("responseType", "redirect").put("successUrl", page + "/success").put("failedUrl", page + "/failed").put("cancelUrl", page + "/cancel");
            if (r.params.has("breakdown")) r.state().invoices.get(r.values.get("invoiceId").getAsString()).add("breakdown", r.params.get("breakdown").deepCopy());
        }
        // a recharge's status lists the invoice's recharges, none done (the payment is never made)
        JsonObject inv = r.has("^/billing/api/v1/recharge_status") ? r.state().invoices.get(String.valueOf(r.param("invoiceId"))) : null;
        if (inv != null && inv.has("breakdown")) {
            JsonArray rows = new JsonArray();
            for (JsonElement b : inv.getAsJsonArray("breakdown")) {
                JsonObject row = new JsonObject();
                row.add("msisdn", b.getAsJsonObject().get("msisdn"));
                row.add("amount", b.getAsJsonObject().get("amount"));
                row.addProperty("status", "failed");
                row.addProperty("message", "Payment not completed");
                rows.add(row);
            }
            r.put("rechargeList", rows);
        }
        if (r.failed() && r.error.get("error").isJsonPrimitive()) {
            JsonObject error = new JsonObject();
            error.add("message", r.error.get("message"));
            r.error.add("error", error);
        }
    }

    /**
     * A location campaign (or another home pop-up, such as a gift) that the account's profile offers (campaign: the
     * pop-up's fields, its claimed view under "claimed"): the home's pop-up shows it until it is claimed; a claim is
     * kept on the account (claimed_campaign: the campaign, and where the caller was) and answered with the claimed view.
     */
    private static void campaign(Request r, String words, JsonObject params) {
        JsonElement campaign = r.account.profile.get("campaign");
        if (campaign == null || !campaign.isJsonObject() || r.account.profile.has("claimed_campaign")) return;
        JsonObject c = campaign.getAsJsonObject();
        if (words.contains("/claim_campaign_offer")) {
            r.account.profile.add("claimed_campaign", params.deepCopy());
            c = c.has("claimed") ? c.getAsJsonObject("claimed") : new JsonObject();
        }
        for (java.util.Map.Entry<String, JsonElement> e : c.entrySet()) r.values.add(e.getKey(), e.getValue());
    }

    /**
     * My Family: members are added (create-family, add-members) to and removed (delete-members) from the
     * caller's own family, or leave the family they are in (leave-from-family); every My Family answer
     * describes the caller's family: its head (parent), members (childs) and count, and says whether the
     * caller is a member of another's family (type child).
     */
    /** The divisions of the bill-by-post address, with their districts and those districts' areas (thanas). */
    private static final JsonObject ADDRESSES = State.read("ebill-address").getAsJsonObject();

    @Override
    void act(Request r, String words, JsonObject params) {
        if (words.contains("/dashboard_onboarding")) {
            // the home's guided tour (data/dashboard-onboarding.json) is listed for a number's first login, none for others
            JsonElement guides = firstLogins.contains(r.account.msisdn) ? State.read("dashboard-onboarding") : null;
            r.values.add("items", guides == null ? new JsonArray() : guides.getAsJsonObject().getAsJsonArray("items"));
            // the last card closes by itself after the configured delay (milliseconds)
            if (guides != null) r.values.add("config", guides.getAsJsonObject().get("config"));
        }
        if (words.contains("/roaming_status")) {
            // roaming is on where the account's profile says so (roaming_active); no barring, no latched partner
            JsonElement on = r.account.profile.get("roaming_active");
            r.put("isActive", on != null && on.isJsonPrimitive() && Shapes.truth(on.getAsJsonPrimitive()));
            r.values.add("barredStatus", com.google.gson.JsonNull.INSTANCE);
            r.values.add("latchedPartner", com.google.gson.JsonNull.INSTANCE);
            r.put("minimumPayableAmount", 500).put("unit", "BDT");
        }
        if (words.startsWith("/roaming/api/v1/submit_passport ")) {
            // the passport is registered on the account (its number and the NID, if given); the photo is not kept
            r.account.profile.add("passport_number", params.get("passportNumber"));
            r.account.profile.add("national_id", params.get("nationalId"));
            r.put("message", "Passport submitted");
        }
        // up to 5 countries may be picked (data/roaming-countries.json)
        if (words.contains("/country_list")) r.put("maxSelectionCount", 5);
        if (words.startsWith("/roaming/api/v1/balance ")) {
            // the roaming balance: the account's main balance in taka; no roaming data, minutes or SMS left
            JsonObject balance = new JsonObject();
            balance.add("main", balanceItem(String.format(java.util.Locale.ROOT, "%.2f", r.account.balance), "Tk"));
            balance.add("data", balanceItem("0", "MB"));
            balance.add("voice", balanceItem("0", "Min"));
            balance.add("sms", balanceItem("0", "SMS"));
            balance.addProperty("available_balance_text", "Tk " + String.format(java.util.Locale.ROOT, "%.2f", r.account.balance));
            r.values.add("data", balance);
        }
        if (words.contains("/purchased_roaming_pack_list")) {
            // the roaming packs the account bought, not the catalogue
            JsonArray mine = new JsonArray();
            for (JsonObject p : r.account.packs) if (p.has("product_type") && p.get("product_type").getAsString().equals("roaming")) mine.add(p);
            r.values.add("items", mine);
        }
        // an e-mail address confirmed with its OTP is the one the e-bills go to (e-bill status answers it as email)
        if (words.contains("/verify_otp_for_activating_email")) {
            r.account.profile.addProperty("email", Api.param(params, "email"));
            r.account.profile.addProperty("ebill_email", Api.param(params, "email"));
        }
        if (words.contains("/address_mapper")) r.values.add("divisions", ADDRESSES.get("divisions")); // bill by post: data/ebill-address.json
        if (words.contains("/verify_otp_for_updating_billing_address")) {
            // the address confirmed with its OTP is the one on record, its places named as the address mapper names them
            JsonObject address = new JsonObject();
            address.addProperty("house", Api.param(params, "address"));
            address.addProperty("road", Api.param(params, "street"));
            address.addProperty("postalCode", Api.param(params, "phoneNumber"));
            JsonArray level = ADDRESSES.getAsJsonArray("divisions");
            for (String[] part : new String[][] {{"division", "divisionId", "districts"}, {"district", "districtId", "thanas"}, {"thana", "thanaId", "none"}}) {
                JsonObject found = null;
                for (JsonElement e : level) if (e.getAsJsonObject().get("key").getAsString().equals(Api.param(params, part[1]))) found = e.getAsJsonObject();
                if (found == null) break;
                JsonObject named = new JsonObject();
                named.add("key", found.get("key"));
                named.add("title", found.get("title"));
                address.add(part[0], named);
                level = found.has(part[2]) ? found.getAsJsonArray(part[2]) : new JsonArray();
            }
            r.account.profile.add("billing_address", address);
        }
        if (words.matches(".*/(verify_otp_for_updating_billing_address|billing_address_status).*") && r.account.profile.has("billing_address"))
            r.values.add("address", r.account.profile.get("billing_address"));
        if (words.contains("/transfer_packs")) r.put("conversionRate", 5); // taka to one USD of the employee packs (data/roaming-employee-transfer.json)
        if (words.startsWith("/roaming/api/v1/transfer_pack ")) {
            // an employee moves main balance into roaming balance: the pack's price in taka buys its USD
            JsonObject pack = null;
            for (JsonElement p : r.state().catalogues.get("roaming-employee-transfer").getAsJsonArray("items"))
                if (p.getAsJsonObject().get("id").getAsString().equals(Api.param(params, "pack_id"))) pack = p.getAsJsonObject();
            if (pack == null || r.account.balance < pack.get("price").getAsDouble()) {
                r.fail(400, pack == null ? "No such pack" : "Insufficient balance");
                return;
            }
            r.account.balance -= pack.get("price").getAsDouble();
            JsonElement had = r.account.profile.get("roaming_balance_usd");
            double usd = (had == null ? 0 : had.getAsDouble()) + pack.get("balance").getAsDouble();
            r.account.profile.addProperty("roaming_balance_usd", usd);
            String until = new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() + 30 * 86_400_000L));
            JsonObject roaming = new JsonObject();
            roaming.addProperty("amount", usd);
            roaming.addProperty("unit", "USD");
            roaming.addProperty("validity", until);
            JsonObject employee = new JsonObject();
            employee.addProperty("amount", r.account.balance);
            employee.addProperty("unit", "Tk");
            employee.addProperty("validity", until);
            r.values.add("roaming_balance", roaming);
            r.values.add("employee_balance", employee);
            r.put("message", pack.get("title").getAsString() + " added to your roaming balance");
            return;
        }
        if (words.contains("/recharge_offer")) {
            // the check of a number and amount before a recharge or an AutoPay: no offer or upsell and nothing to report, no purchase
            String n = State.normalize(Api.param(params, "msisdn"));
            if (n != null && !n.matches("8801[3-9][0-9]{8}")) {
                r.fail(400, "Please enter a valid Robi or Airtel number");
                return;
            }
            r.values.add("offerInfo", com.google.gson.JsonNull.INSTANCE);
            r.values.add("upsellOffer", com.google.gson.JsonNull.INSTANCE);
            r.values.add("message", com.google.gson.JsonNull.INSTANCE);
            return;
        }
        if (words.contains("/easy_plan_combination_data")) {
            // every combination of the configured slider points, keyed by its score (its distance from the keys'
            // weights, as the app computes it) and priced by what it holds
            JsonObject combos = new JsonObject();
            JsonArray configs = r.state().catalogues.get("easyplan").getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("configurations");
            List<JsonObject> plans = new ArrayList<>(List.of(new JsonObject()));
            for (JsonElement c : configs) {
                List<JsonObject> more = new ArrayList<>();
                for (JsonObject p : plans) for (JsonElement v : c.getAsJsonObject().getAsJsonArray("sliderPoints")) {
                    JsonObject q = p.deepCopy();
                    q.add(c.getAsJsonObject().get("key").getAsString(), v);
                    more.add(q);
                }
                plans = more;
            }
            for (JsonObject p : plans) {
                double sum = 0;
                for (JsonElement c : configs) {
                    double d = c.getAsJsonObject().get("weight").getAsDouble() - p.get(c.getAsJsonObject().get("key").getAsString()).getAsInt();
                    sum += d * d;
                }
                int days = p.get("validity").getAsInt();
                long price = Math.round((10 + 15 * p.get("internet").getAsInt() / 1024.0 + 0.4 * p.get("voice").getAsInt() + 0.2 * p.get("sms").getAsInt()) * days / 7.0);
                p.addProperty("price", price);
                p.addProperty("gift", price);
                p.addProperty("unlimited", 0);
                combos.add(new java.math.BigDecimal(Math.sqrt(sum)).setScale(10, java.math.RoundingMode.DOWN).toPlainString(), p);
            }
            r.values.add("data", combos);
        }
        if (words.contains("/easy_plan_packages")) {
            // no ready-made plans: the builder's sliders make them (the packs catalogue's ids are not plan scores)
            JsonObject none = new JsonObject();
            none.add("items", new JsonArray());
            r.values.add("data", none);
        }
        if (words.contains("/account/api/v1/linked_account_list")) {
            // the number the caller's lines are linked under heads the list (the default one), then the numbers linked to
            // it (a test's linked_accounts catalogue); the caller's own is the active one; each goes by its user id (the
            // number without 880); up to 5 numbers may be linked
            State.Account head = linkHead(r);
            JsonObject own = new JsonObject();
            own.addProperty("msisdn", head.msisdn);
            own.addProperty("user_id", userId(head.msisdn));
            own.addProperty("is_default", true);
            own.addProperty("is_active", head == r.account);
            JsonObject list = new JsonObject();
            JsonArray linked = new JsonArray();
            JsonObject catalogue = r.state().catalogues.get("linked_accounts");
            for (JsonElement e : catalogue == null ? new JsonArray() : catalogue.getAsJsonArray("items")) {
                if (e.getAsJsonObject().get("msisdn").getAsString().equals(r.account.msisdn)) own = e.getAsJsonObject();
                else linked.add(e);
            }
            for (String n : head.linked) {
                JsonObject other = new JsonObject();
                other.addProperty("msisdn", n);
                other.addProperty("user_id", userId(n));
                other.addProperty("is_default", false);
                other.addProperty("is_active", n.equals(r.account.msisdn));
                linked.add(other);
            }
            JsonArray accounts = new JsonArray();
            accounts.add(own);
            accounts.addAll(linked);
            list.add("linked_accounts", accounts);
            list.addProperty("max_linked_account", 5);
            r.values.add("data", list);
        }
        if (words.matches("/(balance_transfer/api/v1/validate_number|account/api/v1/validate_msisdn) .*") && !State.valid(Api.param(params, Api.MSISDN))) {
            r.fail(400, "Invalid mobile number: " + Api.param(params, Api.MSISDN));
            return;
        }
        if (words.startsWith("/account/api/v1/switch_account ")) {
            // a number of the caller's list (by its user id) is signed in: the one it is linked under, or one linked to that
            State.Account head = linkHead(r);
            String n = State.normalize(Api.param(params, "userId"));
            if (n == null || !(n.equals(head.msisdn) || head.linked.contains(n))) {
                r.fail(403, "Not one of your numbers");
                return;
            }
            r.account = r.state().account(n);
            login(r);
            return;
        }
        if (words.startsWith("/account/api/v1/delete_accounts ")) {
            // the listed numbers (user ids) are no longer linked to the caller's; the caller's own account stays
            JsonElement ids = params.get("user_ids");
            if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) r.account.linked.remove(State.normalize(id.getAsString()));
            r.put("message", "Numbers removed");
            return;
        }
        if (words.contains("verify_social_login_otp")) {
            // the number the OTP confirmed is linked to the social user, who is signed in with it
            r.state().socials.put(State.social(Api.param(params, "provider"), Api.param(params, "providerId")), r.account.msisdn);
        }
        if (words.contains("verify_otp_for_adding_new_account")) {
            // the number the OTP confirmed is linked to the caller's; the answer names it
            String n = State.normalize(Api.param(params, "msisdn"));
            if (!r.account.linked.contains(n)) r.account.linked.add(n);
            r.put("msisdn", n);
            return;
        }
        if (words.contains("/unsubscribe_reasons")) {
            // its method name reads as the caller's own packs (getActiveVasServices): the reasons are the catalogue's
            r.values.add("vas-reasons", r.state().catalogues.get("vas-reasons").getAsJsonArray("items"));
        }
        if (words.startsWith("/vas/api/v1/unsubscribe ")) {
            // the service is named by its VAS id; one that names no service the account subscribes to is refused
            String vas = Api.param(params, "vasId");
            if (!r.account.packs.removeIf(p -> p.has("serviceId") && State.matches(p, vas))) {
                r.fail(404, "No subscribed service " + vas);
                return;
            }
        }
        // every service stopped (Api.act takes the catalogue's services off the account): the result page's texts
        if (words.startsWith("/vas/api/v1/vases/deactivate_all ")) r.put("title", "Services stopped").put("message", "All your services have been stopped");
        if (words.contains("/vas/api/v1/manage")) {
            // the services the account subscribes to, not the catalogue
            JsonArray mine = new JsonArray();
            for (JsonObject p : r.account.packs) if (p.has("serviceId")) mine.add(p);
            r.values.add("vas", mine);
        }
        if (words.contains("/e_bill_download_link")) {
            r.put("downloadLink", r.serverUrl() + "bill/" + Api.param(params, "billId") + ".pdf"); // the bill's PDF (StubServer)
        }
        // the experience that the account's profile asks to rate (experience_offer: its title and text, and the reward
        // a rating earns under "reward")
        JsonElement offer = r.account.profile.get("experience_offer");
        if (words.contains("/record_experience")) {
            r.account.profile.add("experience", params.deepCopy()); // an experience rated is kept: it is not asked again
            if (offer != null && offer.getAsJsonObject().has("reward")) r.values.add("data", offer.getAsJsonObject().get("reward"));
        } else if (words.startsWith("/account/api/v1/experience ") && r.account.profile.has("experience")) {
            r.values.add("data", com.google.gson.JsonNull.INSTANCE); // nothing left to rate
        } else if (words.startsWith("/account/api/v1/experience ") && offer != null) {
            r.values.add("data", offer);
        }
        if (words.contains("/send_thanks_to_msisdn")) {
            // the thanks for a gift reach the number that sent it
            r.state().account(Api.param(params, "msisdn")).profile.addProperty("thanked_by", r.account.msisdn);
        }
        if (words.contains("/pop_up_info") || words.contains("/claim_campaign_offer")) {
            campaign(r, words, params);
        }
        if (words.contains("/claim_gift_coin")) {
            // a gift claimed (a CSO card's, by the card's type) is kept on the account and answered with what that card
            // gives (its "gift": title and description)
            r.account.profile.add("claimed_gift", params.deepCopy());
            JsonObject cards = r.state().catalogues.get("contextual_cards");
            if (cards != null) for (JsonElement c : cards.getAsJsonArray("items")) {
                JsonObject card = c.getAsJsonObject();
                if (card.get("type").equals(params.get("type")) && card.has("gift")) {
                    for (java.util.Map.Entry<String, JsonElement> e : card.getAsJsonObject("gift").entrySet()) r.put(e.getKey(), e.getValue());
                }
            }
        }
        if (words.contains("/sso/api/v1/sso")) {
            sso(r);
            return;
        }
        if (words.contains("/volte/api/v1/volte_eligibility") || words.contains("set_volte_enable_disable")) {
            volte(r, words, params);
            return;
        }
        if (words.contains("/new_sim_offer/claim")) {
            // the new-SIM offer claimed from the home's card is kept on the account (its answer holds nothing to read)
            r.account.profile.addProperty("new_sim_offer_claimed", true);
            return;
        }
        if (words.contains("new_sim_offer_airtel")) {
            newSimRewards(r, words);
            return;
        }
        if (words.contains("/general/api/v1/namaz_timing")) {
            namazTimes(r);
            return;
        }
        // an easy-score offer redeemed is kept on the account (easy_score_redeemed: the offer's id)
        if (words.contains("/easy_score_redeem")) r.account.profile.addProperty("easy_score_redeemed", Api.param(params, "eventId"));
        // pay-per-use is on from a toggle-ppu with ppuEnabled 1 until one with 0; "use this pack" (enabled 1 or 0) is kept on its pack (active)
        if (words.contains("/toggle_ppu")) r.account.profile.addProperty("ppu", "1".equals(Api.param(params, "ppuEnabled")));
        if (words.contains("/use_this_pack")) {
            for (JsonObject p : r.account.packs) if (State.matches(p, Api.param(params, Api.ITEM))) p.addProperty("active", "1".equals(Api.param(params, "enabled")));
        }
        if (words.matches("/account/api/v1/balance(_history)? .*")) carryForward(r, words);
        if (words.startsWith("/subscription/api/v1/auto_recharge/alert ")) {
            // an account with no AutoPay (profile autopays) is asked to set one up; one with AutoPays is told of each
            JsonArray alerts = new JsonArray();
            JsonElement autopays = r.account.profile.get("autopays");
            if (autopays == null || autopays.getAsJsonArray().isEmpty()) {
                alerts.add(autoPayAlert("auto_pay_setup_alert", "Never run out of balance: recharge automatically", "Set up now"));
            } else {
                for (JsonElement a : autopays.getAsJsonArray()) {
                    JsonObject o = a.getAsJsonObject();
                    alerts.add(autoPayAlert("auto_pay_advance_alert", "AutoPay of Tk " + Api.param(o, "rechargeAmount") + " to "
                            + Api.param(o, "rechargeMsisdn") + ": " + Api.param(o, "scheduleDisplayText"), "View"));
                }
            }
            r.values.add("alerts", alerts);
        }
        if (words.startsWith("/packages/api/v1/cso_packages ")) {
            // packs you may like: the internet offers (data/offer-tabs.json, in the offers' shape, each under its pack id),
            // less the packs that the request names as bought (purchasedPacks)
            String bought = "," + Api.param(params, "purchasedPacks") + ",";
            JsonArray items = new JsonArray();
            for (JsonElement o : r.state().catalogues.get("offer-tabs").getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("items")) {
                JsonObject pack = o.getAsJsonObject().deepCopy();
                pack.addProperty("pack_id", pack.get("id").getAsString());
                if (!bought.contains("," + pack.get("id").getAsString() + ",")) items.add(pack);
            }
            r.values.add("items", items);
        }
        if (words.startsWith("/cards/api/v1/news ")) {
            // each news card opens its story (the content catalogue's item, by its id) in the in-app browser
            JsonArray items = new JsonArray();
            for (JsonElement e : r.state().catalogues.get("content").getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                JsonObject link = new JsonObject();
                link.addProperty("type", "in_app_browser");
                link.addProperty("url", "http://127.0.0.1/news/" + item.get("id").getAsString());
                item.add("link", link);
                items.add(item);
            }
            r.values.add("items", items);
        }
        if (words.contains("/carry_forward_packs")) {
            // the packs that renew with carry forward: the internet offers, in the offers' shape (a price, no free
            // subscriptions or add-ons)
            r.values.add("items", r.state().catalogues.get("offer-tabs").getAsJsonArray("items").get(0).getAsJsonObject().get("items"));
        }
        if (words.startsWith("/loyalty/api/v1/status ")) eliteStatus(r);
        if (words.matches("/account/api/v1/(summary|voice_internet_sms|loan)_history .*")) {
            usageHistory(r, words);
            return;
        }
        if (words.matches("/loyalty/api/v1/(daily_login_points|claim_checkin_points) .*")) {
            checkIn(r, words);
            return;
        }
        // the category filters chosen (set-preference: the slugs on, by category) are kept; the sections answer by them
        if (words.contains("/set_preference")) r.account.profile.add("preference_" + Api.param(params, "category"), params.get("slugs"));
        if (words.matches("/cards/api/v1/(discover|shop|shop_brand)_items .*")) sections(r, words);
        if (words.contains("/sheba_locator_list")) {
            // the centres whose name or address holds the text typed (filter; search on the map), counted (searchItems)
            String text = Api.param(params, "filter", "search");
            JsonArray found = new JsonArray();
            for (JsonElement c : r.values.getAsJsonArray("sheba")) {
                String place = c.getAsJsonObject().get("name").getAsString() + " " + c.getAsJsonObject().get("address").getAsString();
                if (text == null || place.toLowerCase().contains(text.toLowerCase())) found.add(c);
            }
            r.values.add("sheba", found);
            r.put("searchItems", found.size()).put("message", found.isEmpty() ? "No service centre found for " + text : found.size() + " service centres found");
        }
        if (words.contains("/migration_package_eligibility")) {
            // a prepaid number may move to a migration package, once; any other is told why not
            boolean prepaid = !r.account.profile.has("paytype") || r.account.profile.get("paytype").getAsString().equals("prepaid");
            boolean moved = r.account.profile.has("migrated");
            r.put("eligible", prepaid && !moved).put("message", moved ? "Your number has already moved to a new package"
                    : prepaid ? "Your number can move to this package" : "Only prepaid numbers can move to a prepaid package");
        }
        if (words.contains("/verify_migration_otp")) {
            // the move that the OTP confirms is kept on the account
            r.account.profile.addProperty("migrated", true);
            r.put("title", "Migration successful").put("message", "Your number has moved to its new package");
        }
        // the caller's own referral link (the app reads a link's referral parameter) and its invitation
        if (words.contains("/referral_link")) {
            r.put("referralLink", r.serverUrl() + "invite?referral=" + r.account.msisdn).put("title", "Invite your friends and earn 1 GB for each who joins");
        }
        if (words.contains("/acknowledge_referral")) {
            // a friend who joined by a referral link (its referral: the inviter's number) is kept in the inviter's list, once
            String inviter = Api.param(params, "referralCode");
            if (!State.valid(inviter)) {
                r.fail(400, "Invalid referral code: " + inviter);
                return;
            }
            JsonObject friend = new JsonObject();
            friend.addProperty("msisdn", r.account.msisdn);
            if (r.account.profile.has("name")) friend.add("name", r.account.profile.get("name"));
            friend.addProperty("benefit_text", "1 GB");
            friend.addProperty("acceptance_date", new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.US).format(new java.util.Date()));
            friend.addProperty("is_availed", false);
            synchronized (r.state()) {
                List<JsonObject> list = r.state().account(inviter).referrals;
                list.removeIf(f -> f.get("msisdn").getAsString().equals(r.account.msisdn));
                list.add(friend);
            }
        }
        if (words.contains("/referral_list")) {
            synchronized (r.state()) {
                JsonArray items = new JsonArray();
                for (JsonObject f : r.account.referrals) items.add(f.deepCopy());
                r.values.add("items", items);
            }
        }
        if (words.contains("/biometric_sim_list")) {
            // the SIMs of data/sims.json on the NID that the digits name (the catalogue keeps those of its nid), up to 15;
            // another operator's number is moved here (number portability), a new SIM is ordered, each on the app's page for it
            r.put("maxSim", 15).put("switchOperator", inApp("robiairtel://mnp")).put("newSim", inApp("robiairtel://sim_purchase"));
        }
        // the device's push token is kept on the account; the push topics to subscribe to are data/fcm-topics.json's
        if (words.contains("/submit_fcm_token")) r.account.profile.add("fcmToken", params.get("fcmToken"));
        if (words.contains("/fcm_topics")) r.values.add("items", State.read("fcm-topics").getAsJsonObject().getAsJsonArray("items"));
        if (words.contains("dnd_status")) {
            // do-not-disturb is on from an update with enable true until one with false
            if (words.contains("update_dnd_status")) r.account.profile.addProperty("dnd", Shapes.truth(params.get("enable").getAsJsonPrimitive()));
            boolean on = r.account.profile.has("dnd") && r.account.profile.get("dnd").getAsBoolean();
            r.put("enable", on).put("title", on ? "Do not disturb is on" : "Do not disturb is off")
                    .put("description", on ? "Promotional calls and messages are blocked" : "Block promotional calls and messages");
        }
        if (words.startsWith("/packages/api/v1/call_channel_specific_provisioning ") && params.has("recharge")) {
            // a pack bought (or given) with a recharge: the recharge's invoice, which keeps the purchase, opens at the
            // gateway as a recharge's payment does; the pack is bought once it is paid, so while it stays unpaid nothing is
            // (the invoice is of the recharge's actualAmount where it names one: the part of the price the balance lacks);
            // with "Balance and recharge" the recharge and the balance pay for the pack and its chosen add-ons
            JsonObject item = item(r, param(params, ITEM));
            if ("recharge_balance".equals(param(params, "purchaseOption")) && item != null
                    && number(param(params.getAsJsonObject("recharge"), "actualAmount", "amount")) + r.account.balance < price(item, false) + charged(chosen(item, params))) {
                r.fail(400, "The recharge and the balance fall short of the pack and its add-ons");
                return;
            }
            payment(r);
            JsonObject inv = r.state().invoices.get(r.values.get("invoiceId").getAsString());
            inv.add("purchase", params.deepCopy());
            if (params.getAsJsonObject("recharge").has("actualAmount")) inv.add("amount", params.getAsJsonObject("recharge").get("actualAmount"));
            return;
        }
        if (!words.contains("/my_family/")) {
            super.act(r, words, params);
            return;
        }
        State state = r.state();
        synchronized (state) {
            List<String> numbers = new ArrayList<>();
            JsonElement given = params.get("childs");
            if (given != null && given.isJsonArray()) {
                for (JsonElement n : given.getAsJsonArray()) if (n.isJsonPrimitive()) numbers.add(State.normalize(n.getAsString()));
            }
            if (words.matches(".*(create_family|add_members).*")) {
                for (String n : numbers) {
                    if (n == null || n.equals(r.account.msisdn) || state.familyHead(n) != state.account(n) || !state.account(n).family.isEmpty()) {
                        r.fail(400, "Already in a family: " + n);
                        return;
                    }
                }
                for (String n : numbers) if (!r.account.family.contains(n)) r.account.family.add(n);
                r.account.profile.addProperty("family_created", true);
            } else if (words.contains("validate_number")) {
                // a number may join when it is no one's member nor head of a family of its own
                String n = State.normalize(Api.param(params, "msisdn"));
                if (n == null || n.equals(r.account.msisdn) || state.familyHead(n) != state.account(n) || !state.account(n).family.isEmpty()) {
                    r.fail(400, "This number cannot join a family: " + (n == null ? "" : n));
                    return;
                }
            } else if (words.contains("delete_members")) {
                r.account.family.removeAll(numbers);
            } else if (words.contains("leave_from_family")) {
                // a member names the family's head: the caller leaves that family
                String member = State.normalize(Api.param(params, "member"));
                if (member == null || member.equals(state.familyHead(r.account.msisdn).msisdn)) member = r.account.msisdn;
                state.familyHead(member).family.remove(member);
            } else if (words.contains("update_family_info")) {
                // the family's name (and picture, when one is sent) is kept by its head
                State.Account head = state.familyHead(r.account.msisdn);
                head.profile.addProperty("familyName", Api.param(params, "name"));
                if (Api.param(params, "image") != null) head.profile.addProperty("familyPicture", Api.param(params, "image"));
            } else if (words.contains("update_family_member_image")) {
                // a member's picture is kept with that member
                String member = State.normalize(Api.param(params, "msisdn"));
                if (member != null) state.account(member).profile.addProperty("image", Api.param(params, "image"));
            } else if (words.matches(".*(purchased_pack|share_pack).*")) {
                familyPacks(r, words, params, state.familyHead(r.account.msisdn));
                return;
            } else {
                super.act(r, words, params);
                if (r.failed()) return;
            }
            State.Account head = state.familyHead(r.account.msisdn);
            JsonArray childs = new JsonArray();
            for (String n : head.family) {
                JsonObject member = new JsonObject();
                member.addProperty("msisdn", n);
                if (state.account(n).profile.has("image")) member.add("image", state.account(n).profile.get("image"));
                childs.add(member);
            }
            r.values.add("childs", childs);
            r.put("activeMemberCount", head.family.size() + 1).put("memberLimit", 5);
            for (String k : new String[] {"familyName", "familyPicture"}) if (head.profile.has(k)) r.values.add(k, head.profile.get(k));
            // the family's head is its parent, the caller's own number when it heads the family
            JsonObject parent = new JsonObject();
            parent.addProperty("msisdn", head.msisdn);
            r.values.add("parent", parent);
            if (head != r.account) {
                if (words.contains("family_member_status")) r.put("type", "child");
            } else if (words.contains("family_member_status")) {
                // the head of a family (once created, members or not) is its parent; one who never had one has no member type
                if (head.family.isEmpty() && !head.profile.has("family_created")) r.values.add("type", com.google.gson.JsonNull.INSTANCE);
                else r.put("type", "parent");
            }
        }
    }

    /**
     * The family packs that the family's head bought (those serving members, applicablePersons), in the shape the family
     * screens read: the purchase (purchaseSeq), whether it renews (renewActive: until auto-renew is turned off) and its
     * usage, shared out to members (share-pack: the members and the amounts given to each) and what the head has left.
     * The list answers them all (items), the details the one named by either query value (pack id or purchase).
     */
    void familyPacks(Request r, String words, JsonObject params, State.Account head) {
        JsonArray items = new JsonArray();
        for (JsonObject p : head.packs) {
            if (!p.has("applicablePersons")) continue;
            if (!p.has("purchaseSeq")) p.addProperty("purchaseSeq", String.valueOf(r.state().nextId()));
            if (!p.has("shared")) p.add("shared", new JsonArray());
            String seq = p.get("purchaseSeq").getAsString();
            if (words.contains("share_pack") && seq.equals(Api.param(params, "purchaseSeq")) && params.get("members").isJsonArray()) {
                for (JsonElement m : params.getAsJsonArray("members")) {
                    String n = State.normalize(m.getAsJsonObject().get("msisdn").getAsString());
                    JsonArray shared = p.getAsJsonArray("shared");
                    for (int i = shared.size() - 1; i >= 0; i--) if (shared.get(i).getAsJsonObject().get("msisdn").getAsString().equals(n)) shared.remove(i);
                    JsonObject given = m.getAsJsonObject().deepCopy();
                    given.addProperty("msisdn", n);
                    shared.add(given);
                }
            }
            JsonObject pack = p.deepCopy();
            pack.remove("shared");
            pack.addProperty("renewActive", !p.has("auto_renewal") || p.get("auto_renewal").getAsBoolean());
            JsonObject usage = new JsonObject();
            JsonArray childs = new JsonArray();
            int[] left = {p.get("data").getAsInt(), p.get("voice").getAsInt(), p.get("sms").getAsInt()};
            String[] kinds = {"internet", "voice", "sms"};
            for (JsonElement e : p.getAsJsonArray("shared")) {
                JsonObject given = new JsonObject();
                for (int k = 0; k < 3; k++) {
                    given.addProperty(kinds[k], e.getAsJsonObject().get(kinds[k]).getAsInt());
                    left[k] -= e.getAsJsonObject().get(kinds[k]).getAsInt();
                }
                JsonObject child = new JsonObject();
                child.addProperty("msisdn", e.getAsJsonObject().get("msisdn").getAsString());
                child.add("total", given);
                child.add("remaining", given.deepCopy());
                childs.add(child);
            }
            JsonObject total = new JsonObject();
            JsonObject remaining = new JsonObject();
            for (int k = 0; k < 3; k++) {
                total.addProperty(kinds[k], p.get(k == 0 ? "data" : kinds[k]).getAsInt());
                remaining.addProperty(kinds[k], left[k]);
            }
            usage.addProperty("activeMemberCount", childs.size() + 1);
            usage.add("childs", childs);
            usage.add("previousChilds", new JsonArray());
            usage.addProperty("expiredOn", p.has("product_expire_date") ? p.get("product_expire_date").getAsString() : "");
            usage.add("total", total);
            usage.add("remaining", remaining);
            pack.add("usage", usage);
            items.add(pack);
            String a = Api.param(params, "memberName"), b = Api.param(params, "msisdn");
            if (words.contains("purchased_pack_details") && (State.matches(p, a) || seq.equals(a) || State.matches(p, b) || seq.equals(b))) {
                for (java.util.Map.Entry<String, JsonElement> e : pack.entrySet()) r.values.add(e.getKey(), e.getValue());
            }
            if (words.contains("share_pack") && seq.equals(Api.param(params, "purchaseSeq"))) {
                r.values.add("package", pack);
                r.put("title", "Pack shared").put("successText", "Your pack is shared with your family");
            }
        }
        r.values.add("items", items);
        // no family rate cutter is kept here: the family has none (not an empty one)
        r.values.add("rateCutter", com.google.gson.JsonNull.INSTANCE);
    }

    /**
     * AutoPay: the account keeps its autopays (profile "autopays"); one saved or updated is kept with its number,
     * amount, schedule and payment method at once (the standing instruction, not a payment), one deleted is dropped;
     * the list answers them.
     */
    boolean autoPay(Request r) {
        if (!r.has("^/autopay/api/v1/(auto_pay_list|save_and_subscribe_auto_pay|update_auto_pay|delete_auto_pay|save_and_subscribe_status)")) {
            return false;
        }
        facts(r);
        synchronized (r.state()) {
            if (!r.account.profile.has("autopays")) r.account.profile.add("autopays", new JsonArray());
            JsonArray list = r.account.profile.getAsJsonArray("autopays");
            String id = r.param("id");
            if (r.has("delete_auto_pay")) {
                for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).getAsJsonObject().get("id").getAsString().equals(id)) list.remove(i);
                r.put("message", "Auto recharge deleted");
            } else if (r.has("save_and_subscribe_auto_pay|update_auto_pay")) {
                JsonObject item = null;
                for (JsonElement e : list) if (id != null && e.getAsJsonObject().get("id").getAsString().equals(id)) item = e.getAsJsonObject();
                if (item == null) {
                    item = new JsonObject();
                    item.addProperty("id", r.state().nextId());
                    list.add(item);
                }
                for (String k : new String[] {"rechargeMsisdn", "rechargeAmount", "settlement", "paymentMethod"}) {
                    if (r.params.has(k)) item.add(k, r.params.get(k));
                }
                JsonObject settlement = item.has("settlement") && item.get("settlement").isJsonObject() ? item.getAsJsonObject("settlement") : new JsonObject();
                String key = settlement.has("schedulerKey") ? settlement.get("schedulerKey").getAsString() : "";
                String day = settlement.has("monthlyDay") ? settlement.get("monthlyDay").getAsString() : "";
                String text = key + (day.isEmpty() ? "" : " " + day);
                // in the words of the schedules offered (autopay-schedules): "Monthly, 15th of the month"
                for (JsonElement s : r.state().catalogues.get("autopay-schedules").getAsJsonArray("items")) {
                    JsonObject o = s.getAsJsonObject();
                    if (!o.get("schedulerKey").getAsString().equals(key)) continue;
                    text = o.get("displayString").getAsString();
                    for (JsonElement d : o.getAsJsonArray("dropdownItems")) {
                        if (d.getAsJsonObject().get("key").getAsString().equals(day)) text += ", " + d.getAsJsonObject().get("displayString").getAsString();
                    }
                }
                item.addProperty("scheduleDisplayText", text);
                item.addProperty("autoPayState", "MODIFY");
                r.put("message", "Auto recharge saved").put("responseType", "direct");
            }
            r.values.add("items", list.deepCopy());
        }
        return true;
    }

    /**
     * Partner sign-on (the partner named by the id header): consent is asked until the caller answers it (status 1 agrees,
     * 0 declines); the answer carries the partner's page, opened in the in-app browser with the caller's number as a header.
     */
    void sso(Request r) {
        String partner = r.headers.getOrDefault("id", "partner");
        String status = r.param("status");
        if (status != null) r.account.profile.addProperty("sso_" + partner, status);
        JsonElement consent = r.account.profile.get("sso_" + partner);
        String page = r.serverUrl() + "partner/" + partner;
        r.put("showConsent", consent == null).put("title", partner).put("termsUrl", r.serverUrl() + "partner/terms").put("redirectUrl", page);
        JsonObject link = new JsonObject();
        link.addProperty("type", "in_app_browser");
        link.addProperty("url", page);
        r.values.add("link", link);
        JsonArray headers = new JsonArray();
        JsonObject msisdn = new JsonObject();
        msisdn.addProperty("key", "msisdn");
        msisdn.addProperty("value", r.account.msisdn);
        headers.add(msisdn);
        r.values.add("headers", headers);
    }

    /** VoLTE: device and SIM are eligible; the SIM's VoLTE is on once the caller enables it (enable 1) until it disables it (0). */
    void volte(Request r, String words, JsonObject params) {
        if (words.contains("set_volte_enable_disable")) r.account.profile.addProperty("volte", "1".equals(Api.param(params, "enable")));
        boolean active = r.account.profile.has("volte") && r.account.profile.get("volte").getAsBoolean();
        r.put("isDeviceEligible", true).put("isSimEligible", true).put("isActive", active);
        JsonObject both = new JsonObject();
        both.addProperty("isActive", active);
        r.values.add("bothEligible", both);
    }

    /** New-SIM monthly rewards (data/newsim-rewards.json): the month that can be claimed is claimed once, then shows as claimed. */
    void newSimRewards(Request r, String words) {
        if (words.contains("claim")) r.account.profile.addProperty("new_sim_claimed", true);
        boolean claimed = r.account.profile.has("new_sim_claimed");
        JsonArray items = new JsonArray();
        for (JsonElement e : r.state().catalogues.get("newsim-rewards").getAsJsonArray("items")) {
            JsonObject month = e.getAsJsonObject().deepCopy();
            if (claimed && "CLAIMABLE".equals(month.get("status").getAsString())) month.addProperty("status", "CLAIMED");
            items.add(month);
        }
        r.values.add("items", items);
        r.put("isClaimable", !claimed).put("title", "Monthly rewards").put("waterLabel", claimed ? 2 : 1);
    }

    /** A balance transfer (the path names it) costs the fee that its eligibility offers (data/balance-transfer.json) beside the amount. */
    @Override
    void transfer(Request r, String to, double amount) {
        if (!r.has("balance_transfer")) {
            super.transfer(r, to, amount);
            return;
        }
        double fee = r.state().catalogues.get("balance-transfer").getAsJsonArray("items").get(0).getAsJsonObject().get("fee").getAsDouble();
        synchronized (r.state()) {
            if (r.account.balance < amount + fee) {
                r.fail(400, "Insufficient balance");
                return;
            }
            super.transfer(r, to, amount);
            if (r.failed()) return;
            r.account.balance -= fee;
            JsonArray rows = r.values.getAsJsonArray("recipients");
            rows.get(rows.size() - 1).getAsJsonObject().addProperty("serviceFee", fee);
            r.put("totalServiceFee", (r.values.has("totalServiceFee") ? r.values.get("totalServiceFee").getAsDouble() : 0) + fee);
        }
    }

    /** An AutoPay alert of the home: its type, title and a button to the AutoPay page. */
    private static JsonObject autoPayAlert(String type, String title, String label) {
        JsonObject button = new JsonObject();
        button.addProperty("label", label);
        button.add("link", inApp("robiairtel://autopay"));
        JsonObject alert = new JsonObject();
        alert.addProperty("type", type);
        alert.addProperty("title", title);
        alert.add("button", button);
        return alert;
    }

    /** The account that the caller's number is linked to (its accounts tab's list), else the caller's own. */
    private static State.Account linkHead(Request r) {
        synchronized (r.state()) {
            for (State.Account a : r.state().accounts.values()) if (a.linked.contains(r.account.msisdn)) return a;
        }
        return r.account;
    }

    /** A number's user id in the accounts list: the number without its 880. */
    private static int userId(String msisdn) {
        return Integer.parseInt(msisdn.substring(3));
    }

    /** A link that the app opens itself (its deep link). */
    private static JsonObject inApp(String url) {
        JsonObject link = new JsonObject();
        link.addProperty("type", "in_app");
        link.addProperty("url", url);
        return link;
    }

    /** A roaming balance line: its amount as shown and its unit. */
    private static JsonObject balanceItem(String amount, String unit) {
        JsonObject item = new JsonObject();
        item.addProperty("balance_str", amount);
        item.addProperty("unit", unit);
        return item;
    }

    /**
     * Carry-forward: the account's internet packs that can be carried forward (isCarryForwardable, in the balance history's
     * shape) are its internet balance, and its balance alerts to the first (action carryForward) with a link to that balance.
     */
    void carryForward(Request r, String words) {
        JsonArray packs = new JsonArray();
        for (JsonObject p : r.account.packs) if (p.has("isCarryForwardable")) packs.add(p);
        if (words.contains("balance_history")) {
            balanceHistory(r, packs);
            return;
        }
        if (packs.isEmpty()) return;
        JsonObject button = new JsonObject();
        button.addProperty("label", "Carry forward");
        button.add("link", inApp("robiairtel://balance?tab=internet"));
        JsonObject alert = new JsonObject();
        alert.addProperty("action", "carryForward");
        alert.addProperty("title", "Your " + packs.get(0).getAsJsonObject().get("title").getAsString() + " expires soon: carry its data forward");
        alert.add("button", button);
        r.values.add("alert", alert);
    }

    /**
     * The balance history's sections: internet (data) holds the carry-forward packs, and each of data, voice and sms the
     * account's bought packs of that product_type, in the history's item shape (in use unless turned off), beside the
     * caller's pay-per-use (ppu). An account with none is left to the catalogues.
     */
    private static void balanceHistory(Request r, JsonArray internet) {
        JsonObject history = new JsonObject();
        int count = internet.size();
        for (String kind : new String[] {"data", "voice", "sms"}) {
            JsonArray items = kind.equals("data") ? internet : new JsonArray();
            for (JsonObject p : r.account.packs) {
                if (!p.has("product_type") || !kind.equals(p.get("product_type").getAsString())) continue;
                JsonObject item = new JsonObject();
                item.add("offerId", p.get("id"));
                item.add("title", p.get("title"));
                item.addProperty("balance", p.has("data_volume") ? p.get("data_volume").getAsString()
                        : p.has("minutes") ? p.get("minutes").getAsString() + " Min" : p.get("title").getAsString());
                item.add("validityText", p.get("validity_text"));
                item.addProperty("isAutoRenewable", p.has("auto_renewal") && p.get("auto_renewal").getAsBoolean());
                item.addProperty("isActive", !p.has("active") || p.get("active").getAsBoolean());
                item.addProperty("purchaseSequence", String.valueOf(++count));
                items.add(item);
            }
            JsonObject section = new JsonObject();
            section.add("items", items);
            history.add(kind, section);
        }
        JsonObject ppu = new JsonObject();
        ppu.addProperty("enabled", r.account.profile.has("ppu") && r.account.profile.get("ppu").getAsBoolean());
        ppu.addProperty("enabledContent", "Main balance is used once your packs run out");
        ppu.addProperty("disabledContent", "Main balance is kept once your packs run out");
        history.add("ppu", ppu);
        if (count > 0) r.values.add("data", history);
    }

    /**
     * The caller's Elite tier (data/elite-tiers.json): the one its points reach (Silver from 0, Gold from 500, Platinum
     * from 2000 points), with its spend towards the next until the year's end.
     */
    void eliteStatus(Request r) {
        int tier = r.account.points >= 2000 ? 3 : r.account.points >= 500 ? 2 : 1;
        JsonObject category = r.state().catalogues.get("elite-tiers").getAsJsonArray("items").get(tier - 1).getAsJsonObject();
        r.put("id", tier).put("title", "Robi Elite " + category.get("title").getAsString()).put("categoryName", category.get("title").getAsString());
        r.put("spent", 300).put("target", 1000).put("spentProgress", 0.3f).put("targetEndDate", java.time.Year.now() + "-12-31");
    }

    /**
     * The usage history, from what the account did (its history): the loans taken (loan history); the packs bought, as its
     * internet use, and the messages its history holds (voice/internet/SMS history: no calls are made here); and the summary: what each kind of
     * use came to, the taka spent in all and the statement's PDF.
     */
    void usageHistory(Request r, String words) {
        java.text.SimpleDateFormat date = new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.US);
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("hh:mm a", java.util.Locale.US);
        String[][] kinds = {{"pack", "Packs bought"}, {"points", "Packs for points"}, {"loan", "Emergency balance"}, {"transfer", "Balance transfer"}};
        JsonArray loans = new JsonArray(), internet = new JsonArray(), breakdown = new JsonArray();
        double spent = 0;
        for (String[] kind : kinds) {
            double sum = 0;
            int count = 0;
            for (JsonObject e : r.account.history) {
                if (!e.get("kind").getAsString().equals(kind[0])) continue;
                JsonObject row = new JsonObject();
                row.add("title", e.get("title"));
                row.addProperty("date", date.format(new java.util.Date(e.get("at").getAsLong())));
                row.addProperty("time", time.format(new java.util.Date(e.get("at").getAsLong())));
                row.add(kind[0].equals("loan") ? "amount" : "cost", amount(e.get("amount").getAsDouble(), kind[0].equals("points") ? " points" : ""));
                if (kind[0].equals("loan")) loans.add(row);
                if (kind[0].equals("pack")) {
                    row.add("data", e.has("data") ? e.get("data") : e.get("title"));
                    internet.add(row);
                }
                sum += e.get("amount").getAsDouble();
                count++;
            }
            if (kind[0].matches("pack|transfer")) spent += sum;
            if (count == 0) continue;
            JsonObject line = new JsonObject();
            line.addProperty("title", kind[1]);
            line.add("balance", amount(sum, kind[0].equals("points") ? " points" : ""));
            line.addProperty("usageAmount", count + (count == 1 ? " time" : " times"));
            breakdown.add(line);
        }
        if (words.contains("loan_history")) r.values.add("items", loans);
        if (words.contains("voice_internet_sms_history")) {
            // the messages the account's history holds (kind sms: the other number and incoming or outgoing)
            JsonArray sms = new JsonArray();
            for (JsonObject e : r.account.history) {
                if (!e.get("kind").getAsString().equals("sms")) continue;
                JsonObject row = new JsonObject();
                row.add("msisdn", e.get("msisdn"));
                row.add("type", e.get("type"));
                row.addProperty("date", date.format(new java.util.Date(e.get("at").getAsLong())));
                row.addProperty("time", time.format(new java.util.Date(e.get("at").getAsLong())));
                row.add("cost", amount(e.get("amount").getAsDouble(), ""));
                sms.add(row);
            }
            r.values.add("items", new JsonArray());
            for (String kind : new String[] {"internet", "voice", "sms"}) {
                JsonObject section = new JsonObject();
                section.add("items", kind.equals("internet") ? internet : kind.equals("sms") ? sms : new JsonArray());
                r.values.add(kind, section);
            }
        }
        if (words.contains("summary_history")) {
            JsonObject total = new JsonObject();
            total.addProperty("totalCost", spent);
            total.addProperty("pdf", r.serverUrl() + "bill/usage-" + r.account.msisdn + ".pdf");
            JsonObject items = new JsonObject();
            items.add("breakdown", breakdown);
            items.add("total", total);
            r.values.add("items", items);
        }
        r.values.add("filters", new JsonArray());
    }

    /** An amount as the histories show it: its value and "Tk 49" (or "300 points"). */
    private static JsonObject amount(double value, String points) {
        JsonObject amount = new JsonObject();
        amount.addProperty("value", value);
        String shown = value % 1 == 0 ? String.valueOf((long) value) : String.format(java.util.Locale.ROOT, "%.2f", value);
        amount.addProperty("display_string", points.isEmpty() ? "Tk " + shown : shown + points);
        return amount;
    }

    /**
     * Daily check-in: a week of days worth 5, 5, 10, 10, 15, 15 and 30 points; the account's streak (checkin_days claimed,
     * the last on checkin_date) goes on from yesterday's claim, else starts the week again. A claim adds today's points,
     * once a day.
     */
    void checkIn(Request r, String words) {
        int[] coins = {5, 5, 10, 10, 15, 15, 30};
        java.time.LocalDate today = java.time.LocalDate.now();
        JsonObject profile = r.account.profile;
        String last = profile.has("checkin_date") ? profile.get("checkin_date").getAsString() : "";
        int days = profile.has("checkin_days") ? profile.get("checkin_days").getAsInt() : 0;
        boolean claimed = last.equals(today.toString());
        if (!claimed && (days == coins.length || !last.equals(today.minusDays(1).toString()))) days = 0;
        if (words.contains("claim")) {
            if (claimed) {
                r.fail(400, "Today's check-in is already claimed");
                return;
            }
            r.account.points += coins[days];
            r.put("coinsEarned", coins[days]);
            profile.addProperty("checkin_days", ++days);
            profile.addProperty("checkin_date", today.toString());
            claimed = true;
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < coins.length; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("title", "Day " + (i + 1));
            day.addProperty("coin", coins[i]);
            day.addProperty("isClaimed", i < days);
            day.addProperty("isCurrentDate", i == (claimed ? days - 1 : days));
            items.add(day);
        }
        r.values.add("items", items);
    }

    /**
     * Discover, shop and shop brands (data/discover.json, shop.json, shop-brands.json): the filters are the data's (the brand
     * page's: its sections), on as the caller's kept preference of that kind says (set-preference), else as the data has
     * them; a brand section whose filter is off is left out (the brand page shows all it is given); the search text
     * (category) keeps the sections whose name holds it, else their items whose title does.
     */
    void sections(Request r, String words) {
        String kind = words.contains("discover") ? "discover" : words.contains("brand") ? "brand" : "shop";
        JsonArray sections = r.state().catalogues.get(kind.equals("brand") ? "shop-brands" : kind).getAsJsonArray("items");
        JsonArray filters = new JsonArray();
        for (JsonElement e : kind.equals("brand") ? sections : r.state().catalogues.get(kind + "-filters").getAsJsonArray("items")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject filter = new JsonObject();
            filter.add("slug", f.has("slug") ? f.get("slug") : f.get("section_slug"));
            filter.add("title", f.has("title") ? f.get("title") : f.get("section_name"));
            filter.add("enabled", f.has("enabled") ? f.get("enabled") : new com.google.gson.JsonPrimitive(true));
            JsonElement chosen = r.account.profile.get("preference_" + kind);
            if (chosen != null && chosen.isJsonArray()) filter.addProperty("enabled", chosen.getAsJsonArray().contains(filter.get("slug")));
            filters.add(filter);
        }
        String text = r.param("category") == null ? "" : r.param("category").toLowerCase();
        JsonArray items = new JsonArray();
        for (int i = 0; i < sections.size(); i++) {
            JsonObject section = sections.get(i).getAsJsonObject().deepCopy();
            if (kind.equals("brand") && !filters.get(i).getAsJsonObject().get("enabled").getAsBoolean()) continue;
            if (!section.get("section_name").getAsString().toLowerCase().contains(text)) {
                JsonArray found = new JsonArray();
                for (JsonElement item : section.getAsJsonArray("items")) if (item.getAsJsonObject().get("title").getAsString().toLowerCase().contains(text)) found.add(item);
                if (found.isEmpty()) continue;
                section.add("items", found);
            }
            items.add(section);
        }
        r.values.add("items", items);
        r.values.add("filters", filters);
    }

    /** Prayer and fasting times of the asked date (today by default) in this machine's time zone (the device's: Dhaka's on a phone there), epoch seconds, for the asked district. */
    void namazTimes(Request r) {
        String date = r.param("date");
        java.time.LocalDate day = date == null ? java.time.LocalDate.now() : java.time.LocalDate.parse(date);
        String[][] times = {{"sehri", "04:50"}, {"fajr", "05:00"}, {"sunrise", "06:15"}, {"juhr", "12:05"}, {"asr", "15:30"},
            {"sunset", "17:18"}, {"iftar", "17:20"}, {"magrib", "17:20"}, {"isha", "18:40"}};
        for (String[] t : times) {
            r.put(t[0], day.atTime(java.time.LocalTime.parse(t[1])).atZone(java.time.ZoneId.systemDefault()).toEpochSecond());
        }
        String location = r.param("location");
        r.put("location", location == null ? "Dhaka" : location).put("islamicDate", "").put("message", "");
    }

    /** A sign-in is a customer's (userType brand) with a refresh token beside the access token. */
    @Override
    void login(Request r) {
        super.login(r);
        // an OTP sign-in of a number that has not registered a name yet is its first login (add name)
        boolean first = r.param(OTP) != null && !r.account.profile.has("name");
        if (first) firstLogins.add(r.account.msisdn);
        r.put("userType", "brand").put("user_type", "brand").put("isFirstLogin", first).put("isChildAccount", false);
        String until = java.time.Instant.now().plusSeconds(86400).toString();
        r.putAll(until, "accessTokenExpiresAt", "refreshTokenExpiresAt", "expires_at");
    }
}
