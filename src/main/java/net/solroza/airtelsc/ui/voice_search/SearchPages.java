/*
 * Lists the pages a search can open, each with a label in plain words, and maps every page to a
 * service key. getValue returns the label. getFeatureKey resolves the key through a switch: most
 * pages, including groups of synonyms such as DATA_PACK and INTERNET_PACK, go to a shared
 * AppFeature key, and the rest fall back to the constant's own lowercased name. getEntries exposes
 * every constant in declaration order through a list built once when the class loads.
 */
package net.solroza.airtelsc.ui.voice_search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuKey;
import net.solroza.airtelsc.utils.AppFeature;

public enum SearchPages {
    /**
     * Each argument becomes the value label. Several labels are different spellings for one page,
     * and getFeatureKey is where those spellings are grouped onto one key.
     */
    INTERNET_PACK("Internet"),
    VOICE_PACK("Voice"),
    RATE_CUTTER("Rate cutter"),
    MY_PLAN("My pack"),
    GIFT_PLAN("Gift"),
    COMBO("Combo"),
    BUNDLES("Bundles"),
    VAS("VAS"),
    VALUE_ADDED_SERVICE("Value added service"),
    RECHARGE("Recharge"),
    FNF("FnF"),
    AIRTEL_TUNE("Airtel tune"),
    TONG_OFFERS("Tong offers"),
    ROBI_SHOP("Robi shop"),
    REFER_A_FRIEND("Refer a friend"),
    CUSTOMER_SERVICE("Customer service"),
    SPORTS("Sports"),
    USAGE_HISTORY("Usage history"),
    RECHARGE_HISTORY("Recharge history"),
    PAYMENT_HISTORY("Payment history"),
    BALANCE_TRANSFER("Balance transfer"),
    BUY_TICKETS("Bdtickets"),
    ROAMING("Roaming"),
    SIM_PURCHASE("Sim purchase"),
    BINGE("Binge"),
    MNP("MNP"),
    RECHARGE_OFFERS("Recharge offers"),
    RECHARGE_CASHBACK_OFFER("Recharge cashback offers"),
    RECHARGE_CASH_BACK_OFFER("Recharge cash back offers"),
    WATCH_PACK("Watch pack"),
    SUPER_DEAL("Super deal"),
    SPECIAL_OFFERS("Special offers"),
    VOLTE("Volte"),
    QUICK_PAYMENT("Quick payment"),
    TREAT("Airtel treat"),
    PIN_PUK("Pin puk"),
    YOUR_SIMS("My sims"),
    RABBITHOLE("Rabbithole"),
    TSPORTS("Tsports"),
    DOORSTEP_SERVICE("Doorstep service"),
    E_BILLS("EBill"),
    /**
     * The pages below are the further names GlobalSearchActivity opens (several are spellings or
     * synonyms of one page, like the two cashback constants above); each label is its name in words.
     */
    DATA_PACK("Data pack"),
    MINUTE_PACK("Minute pack"),
    GOON_GOON("Goon goon"),
    GUN_GUN("Gun gun"),
    GUN_GUN_2("Gungun"),
    MY_OFFERS("My offers"),
    OWNERSHIP_TRANSFER("Ownership transfer"),
    COMPLAINT("Complaint"),
    CALL_HISTORY("Call history"),
    SIM_REPLACEMENT("Sim replacement"),
    PRE_TO_POST("Pre to post"),
    NOOR("Noor"),
    LOYALTY_POINTS("Loyalty points"),
    NOOR_FAZAR("Fazar"),
    NOOR_DUHR("Duhr"),
    NOOR_ASR("Asr"),
    NOOR_MAGRIB("Magrib"),
    NOOR_ISHA("Isha"),
    NOOR_NAMAZ_TIME("Namaz time"),
    NOOR_PRAYER_TIME("Prayer time"),
    NOOR_ISLAMIC_TIME("Islamic time"),
    NEWS("News"),
    ROBI_CLUB("Robi club"),
    ACCOUNT_MANAGEMENT("Account management"),
    ACCOUNT_ACCOUNTS("Accounts"),
    ACCOUNT_PROFILE("Profile"),
    ACCOUNT_PROFILE_SETTINGS("Profile settings"),
    WHATS_NEW("What's new"),
    BANNER("Banner");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set only by the constructor and never reassigned; for example, BUY_TICKETS holds
     * "Bdtickets".
     */
    private final String value;

    SearchPages(String value) {
        this.value = value;
    }

    /**
     * Returns the shared list instead of a fresh copy of the values() array, so callers that
     * iterate it allocate no array.
     */
    public static EnumEntries<SearchPages> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the label, not the name. Keys come from name() or AppFeature, so editing a label
     * changes no key.
     */
    public final String getValue() {
        return value;
    }

    /**
     * The service key the page is checked against (the user info lists the unavailable ones): the
     * matching AppFeature's key; Airtel treat, which the search opens by this key, the service key of
     * the Menu entry that opens it (its lowercased name); any other page its own lowercased name.
     */
    public final String getFeatureKey() {
        // Stays null for any constant without a case of its own, which selects the name fallback
        // on the last line.
        AppFeature feature;
        switch (this) {
            // Because this is a switch and not a lookup table, a newly added constant falls to
            // default unless it also gets a case here.
            case INTERNET_PACK: case DATA_PACK: feature = AppFeature.INTERNET_PACK; break;
            case VOICE_PACK: case MINUTE_PACK: feature = AppFeature.VOICE_PACK; break;
            case RATE_CUTTER: feature = AppFeature.RATE_CUTTER; break;
            case MY_PLAN: feature = AppFeature.EASY_PLAN; break;
            case GIFT_PLAN: feature = AppFeature.GIFT; break;
            case COMBO: case BUNDLES: feature = AppFeature.BUNDLE_PACK; break;
            case VAS: case VALUE_ADDED_SERVICE: feature = AppFeature.VAS; break;
            case RECHARGE: feature = AppFeature.RECHARGE; break;
            case FNF: feature = AppFeature.FNF; break;
            // Four constants share the GOON_GOON feature: AIRTEL_TUNE plus three constants whose
            // labels are variant spellings, so searching for any of them yields the same key.
            case AIRTEL_TUNE: case GOON_GOON: case GUN_GUN: case GUN_GUN_2: feature = AppFeature.GOON_GOON; break;
            case TONG_OFFERS: feature = AppFeature.PAGE_TONG_OFFER; break;
            case ROBI_SHOP: feature = AppFeature.ROBI_SHOP; break;
            case REFER_A_FRIEND: feature = AppFeature.REFER_A_FRIEND; break;
            case CUSTOMER_SERVICE: case COMPLAINT: feature = AppFeature.CUSTOMER_SERVICE; break;
            case USAGE_HISTORY: case CALL_HISTORY: feature = AppFeature.USAGE_HISTORY; break;
            case RECHARGE_HISTORY: case PAYMENT_HISTORY: feature = AppFeature.RECHARGE_HISTORY; break;
            case BALANCE_TRANSFER: feature = AppFeature.BALANCE_TRANSFER; break;
            case BUY_TICKETS: feature = AppFeature.BD_TICKETS; break;
            case ROAMING: feature = AppFeature.ROAMING; break;
            case SIM_PURCHASE: feature = AppFeature.SIM_PURCHASE; break;
            case BINGE: feature = AppFeature.BINGE; break;
            case MNP: feature = AppFeature.MNP; break;
            // Three constants resolve to the RECHARGE_OFFERS key: the plain offers page and the
            // two cashback spellings.
            case RECHARGE_OFFERS: case RECHARGE_CASHBACK_OFFER: case RECHARGE_CASH_BACK_OFFER: feature = AppFeature.RECHARGE_OFFERS; break;
            case WATCH_PACK: feature = AppFeature.WATCH_PACK; break;
            case SUPER_DEAL: feature = AppFeature.SUPER_DEAL; break;
            case SPECIAL_OFFERS: feature = AppFeature.SPECIAL_OFFERS; break;
            case VOLTE: feature = AppFeature.VOLTE; break;
            case QUICK_PAYMENT: feature = AppFeature.QUICK_PAYMENT; break;
            case YOUR_SIMS: feature = AppFeature.MY_SIMS; break;
            case RABBITHOLE: feature = AppFeature.RABBIT_HOLE; break;
            case TSPORTS: feature = AppFeature.T_SPORTS; break;
            case DOORSTEP_SERVICE: feature = AppFeature.DOORSTEP; break;
            case E_BILLS: feature = AppFeature.E_BILL; break;
            case MY_OFFERS: feature = AppFeature.MY_OFFERS; break;
            case OWNERSHIP_TRANSFER: feature = AppFeature.OWNERSHIP_TRANSFER; break;
            case SIM_REPLACEMENT: feature = AppFeature.SIM_REPLACEMENT; break;
            case PRE_TO_POST: feature = AppFeature.PREPAID_TO_POSTPAID; break;
            case NOOR: feature = AppFeature.NOOR; break;
            case LOYALTY_POINTS: feature = AppFeature.REDEEM_POINTS; break;
            // Returns early and uses no AppFeature. PAGE_AIRTEL_TREAT lowercased gives
            // page_airtel_treat, which ties this key to the name of the More menu constant.
            case TREAT: return MorePageMenuKey.PAGE_AIRTEL_TREAT.name().toLowerCase(java.util.Locale.ROOT);
            // Unmatched pages leave feature null, for example SPORTS, NEWS, BANNER and the NOOR_
            // prayer-time constants.
            default: feature = null;
        }
        return feature != null ? feature.getFeatureKey() : name().toLowerCase(java.util.Locale.ROOT);
    }
}
