/*
 * Names the kinds of recommended pack views, each with an int code read through getIntValue.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecommendedPackViewType {
    /**
     * Codes 0 to 5 equal the ordinals, with DATA at 0 and EASY_PLAN at 5.
     */
    DATA(0),
    VOICE(1),
    BUNDLE(2),
    RECHARGE(3),
    ENTERTAINMENT(4),
    EASY_PLAN(5);

    private static final EnumEntries<RecommendedPackViewType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int intValue;

    RecommendedPackViewType(int intValue) {
        this.intValue = intValue;
    }

    public final int getIntValue() {
        return intValue;
    }

    public static EnumEntries<RecommendedPackViewType> getEntries() {
        return $ENTRIES;
    }
}
