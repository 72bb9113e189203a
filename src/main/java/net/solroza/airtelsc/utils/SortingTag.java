/*
 * Three sort choices, each with a fixed integer type from getType.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SortingTag {

    /**
     * The type is set explicitly, not taken from the ordinal: DEFAULT has ordinal 0 but type 1, so
     * the two must not be swapped.
     */
    DEFAULT(1),
    LOW_HIGH(2),
    HIGH_LOW(3);

    private static final EnumEntries<SortingTag> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    SortingTag(int type) {
        this.type = type;
    }

    public static EnumEntries<SortingTag> getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return type;
    }
}
