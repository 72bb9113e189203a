/*
 * Names the pages of the More menu as enum constants, grouped by blank lines. Other code can
 * iterate them through getEntries, which returns one list built from values() when the class
 * loads. SearchPages derives the Airtel treat service key from the lowercased name of
 * PAGE_AIRTEL_TREAT.
 */
package net.solroza.airtelsc.ui.dashboard.more;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MorePageMenuKey {

    PAGE_SUPER_DEAL,
    PAGE_INTERNET_PACK,
    PAGE_MINUTE_PACKS,
    PAGE_BUNDLES,
    PAGE_RECHARGE_OFFERS,
    PAGE_SMART_PLAN,
    PAGE_GIFT,
    PAGE_TONG_OFFER,
    PAGE_RATE_CUTTERS,
    PAGE_ENTERTAINMENT,

    PAGE_ACCOUNT_DETAILS,
    PAGE_RECHARGE_AND_BILL,
    PAGE_E_BILL,
    PAGE_UTILITY_BILL,
    PAGE_BALANCE_TRANSFER,
    PAGE_USAGE_HISTORY,
    PAGE_RECHARGE_HISTORY,
    PAGE_EMERGENCE_LOAN,
    PAGE_VAS,
    PAGE_FNF,
    PAGE_SECONDARY_ACCOUNTS,
    PAGE_PARENT_ACCOUNTS,
    PAGE_VOLTE,
    PAGE_QUICK_PAYMENTS,

    PAGE_SIM_PURCHASE,
    PAGE_SIM_REPLACEMENT,
    PAGE_MNP,
    PAGE_INTERNATIONAL_ROAMING,
    PAGE_ESIM_CONVERSION,
    PAGE_OWNERSHIP_TRANSFER,
    PAGE_PRE_TO_POST,
    PAGE_MIGEATE_TO_YOLO,
    PAGE_YOUR_SIMS,
    PAGE_DOORSTEP_SERVICE,

    PAGE_BINGE,
    PAGE_RABBITHOLE,
    PAGE_TSPORTS,
    PAGE_AIRTEL_TUNE,
    PAGE_BUY_TICKETS,
    PAGE_ROBI_SHOP,
    PAGE_DISCOVER,
    PAGE_GAMES,

    /**
     * SearchPages.getFeatureKey returns this constant's name lowercased, page_airtel_treat, as the
     * Airtel treat key, so renaming the constant changes that key.
     */
    PAGE_AIRTEL_TREAT,
    PAGE_AIRTEL_TREAT_BENEFITS,
    PAGE_UPGRADE_TREAT_CATEGORY,

    PAGE_EARN_POINTS,
    PAGE_REDEEM_POINT,
    PAGE_REFER_A_FRIEND,

    PAGE_APP_GUIDE,
    PAGE_CUSTOMER_SERVICES,
    PAGE_PRIVACY_POLICY,

    PAGE_EDIT_PROFILE,
    PAGE_VIEW_PIN_PUK,
    PAGE_AIRTEL_CARE_LOCATOR,
    PAGE_APP_SETTINGS,

    PAGE_NOOR,

    PAGE_APP_CUSTOMIZATION,

    PAGE_READ_QURAN,
    PAGE_HAJJ_REGISTRATION,
    PAGE_ISLAMIC_PODCAST,
    PAGE_RAMADAN_TIMING,

    ;

    /**
     * Built once at class initialisation and kept in declaration order, so reordering the
     * constants above reorders the entries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MorePageMenuKey> getEntries() {
        return $ENTRIES;
    }
}
