/*
 * Fixed set of section identifiers, each carrying a string code from getCode, with getEntries
 * returning a list of all constants in declaration order.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Section {

    BALANCE("balance"),
    CONTEXTUAL_CARD("contextual_card"),
    AD("ad"),
    QUICK_LINKS("quick_links"),
    RECOMMENDED_PACKS("recommended_packs"),
    /**
     * Codes need not echo the constant name: EASY_PLAN stores myplan and ROAMING_BALANCE stores
     * roaming.
     */
    EASY_PLAN("myplan"),
    POPULAR_OFFERS("popular_offers"),
    ELITE_DISCOUNT("elite_discounts"),
    NEWS("news"),
    INTERNET_BALANCE("internet_balance"),
    MINUTE_BALANCE("minute_balance"),
    SMS_BALANCE("sms_balance"),
    ROAMING_BALANCE("roaming"),
    ELITE_CARD("elite_card"),
    ACCOUNT_BALANCE("account_balance"),
    DAILY_OFFER("daily_offer");

    /**
     * Built once from values(), so getEntries never copies the constant array on each call.
     */
    private static final EnumEntries<Section> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    Section(String code) {
        this.code = code;
    }

    public static EnumEntries<Section> getEntries() {
        return $ENTRIES;
    }

    public final String getCode() {
        return code;
    }
}
