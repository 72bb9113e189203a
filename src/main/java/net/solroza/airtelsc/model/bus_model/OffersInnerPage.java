/*
 * Fixed set of eleven page identifiers; the entries list is built once and keeps declaration
 * order, so RECOMMENDED_PACK comes first and ENTERTAINMENT last.
 */
package net.solroza.airtelsc.model.bus_model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OffersInnerPage {
    RECOMMENDED_PACK,
    SUPER_DEALS,
    INTERNET,
    VOICE,
    BUNDLE,
    RECHARGE_OFFERS,
    ELITE_OFFERS,
    REDEEM_POINT,
    MY_OFFERS,
    RATE_CUTTERS,
    ENTERTAINMENT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OffersInnerPage> getEntries() {
        return $ENTRIES;
    }
}
