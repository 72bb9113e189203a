/*
 * Lists the menu entries in declaration order, from ACCOUNT_DETAILS down to LOG_OUT. No constant
 * carries a code, so callers can tell them apart only by name or ordinal.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MenuItem {
    ACCOUNT_DETAILS,
    ACCOUNT_DASHBOARD,
    VOICE_DASHBOARD,
    INTERNET_DASHBOARD,
    SMS_DASHBOARD,
    VAS_DASHBOARD,
    ROAMING_DASHBOARD,
    SERVICES,
    OFFERS,
    RECHARGE,
    TONG_OFFERS,
    MY_PLAN,
    GIFT_PLAN,
    AIRTEL_TUNE,
    MANAGE_FNF,
    CHECK_PIN_PUK,
    SIM_PURCHASE,
    USAGE_HISTORY,
    REFER_A_FRIEND,
    SUPPORT,
    MAP_4G,
    SHOP_LOCATOR,
    UTILITY_BILL,
    ROBI_SHOP,
    AIRTEL_WORLD,
    APP_GUIDE,
    CONTACT_US,
    LOG_OUT;

    /**
     * getEntries returns this same order.
     */
    private static final EnumEntries<MenuItem> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MenuItem> getEntries() {
        return $ENTRIES;
    }
}
