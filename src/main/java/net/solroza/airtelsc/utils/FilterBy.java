/*
 * Names the three fields a filter can use: price, volume and validity.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterBy {
    PRICE,
    VOLUME,
    VALIDITY;

    private static final EnumEntries<FilterBy> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FilterBy> getEntries() {
        return $ENTRIES;
    }
}
