/*
 * Maps each app feature to the string key it is looked up by, read through getFeatureKey. Keys are
 * not unique, because several constants share one key. A search over getEntries that turns a key
 * back into a constant therefore finds only the first match in declaration order.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppFeature {
    SPEND_CONTROL("spend_control"),
    LOAN("loan"),
    CUSTOMER_SERVICE_COMPLAIN_REGISTER("customer_service_complain_register"),
    CUSTOMER_SERVICE_FEEDBACK_AND_SUGGESTION("customer_service_feedback_suggestion"),
    ELITE_POINTS("elite_points"),
    USAGE_HISTORY_VOICE_INCOMING("incoming_call_history"),
    USAGE_HISTORY_VOICE_OUTGOING("outgoing_call_history"),
    PAYMENT_METHOD_BKASH("bkash"),
    PAYMENT_METHOD_NAGAD("nagad"),
    PAYMENT_METHOD_SSL("ssl"),
    OFFERS("offers"),
    INTERNET_PACK("data_pack"),
    VOICE_PACK("voice_pack"),
    BUNDLE_PACK("combo_pack"),
    WATCH_PACK("watch_pack"),
    ELITE_PACK("elite_pack"),
    SMS_PACK("sms_pack"),
    RATE_CUTTER("rate_cutter"),
    SUPER_DEAL("super_deal"),
    DOORSTEP("doorstep"),
    /**
     * The key differs from the constant's name, so match on the key, not the name.
     */
    MY_SIMS("biometric"),
    SIM_PURCHASE("sim_purchase"),
    SIM_REPLACEMENT("sim_replacement"),
    MNP("mnp"),
    BALANCE_TRANSFER("balance_transfer"),
    FNF("fnf"),
    VAS("vas"),
    PREPAID_TO_POSTPAID("pre_to_post"),
    ROAMING("roaming"),
    RABBIT_HOLE("rabbithole"),
    T_SPORTS("tsports"),
    BINGE("binge"),
    WIN("win"),
    BD_TICKETS("buy_ticket"),
    CUSTOMER_SERVICE("customer_svc"),
    RECHARGE("recharge"),
    MY_OFFERS("my_offer"),
    EASY_PLAN("my_plan"),
    GIFT("gift_plan"),
    USAGE_HISTORY("usage_history"),
    RECHARGE_HISTORY("recharge_history"),
    REDEEM_POINTS("loyalty_point"),
    GOON_GOON("goon_goon"),
    ROBI_SHOP("shop"),
    NOOR("noor"),
    VOLTE("volte"),
    QUICK_PAYMENT("quick_payment"),
    E_BILL("e_bill_download"),
    SPECIAL_OFFERS("special_offers"),
    RECHARGE_OFFERS("recharge_offer"),
    /**
     * Shares the key my_plan with EASY_PLAN, so the two cannot be told apart by key.
     */
    PAGE_SMART_PLAN("my_plan"),
    ROBI_ELITE("dhonnobad"),
    REFER_A_FRIEND("referral"),
    NEW_SIM_OFFER("new_sim_offer"),
    OWNERSHIP_TRANSFER("ownership_transfer"),
    ROBI_SHEBA_LOCATOR("shop_locator"),
    /**
     * Shares my_offer with MY_OFFERS; a search by key reaches MY_OFFERS first.
     */
    PAGE_TONG_OFFER("my_offer"),
    /**
     * Shares rate_cutter with RATE_CUTTER, which comes first in a search by key.
     */
    PAGE_RATE_CUTTERS("rate_cutter"),
    MY_FAMILY("family_plan"),
    /**
     * Shares super_deal with SUPER_DEAL, so a search by key returns SUPER_DEAL and never this
     * constant.
     */
    SUPER_DEALS("super_deal");

    /**
     * Holds the constants in declaration order, which decides which of the shared keys wins in a
     * search.
     */
    private static final EnumEntries<AppFeature> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String featureKey;

    AppFeature(String featureKey) {
        this.featureKey = featureKey;
    }

    public final String getFeatureKey() {
        return featureKey;
    }

    public static EnumEntries<AppFeature> getEntries() {
        return $ENTRIES;
    }
}
