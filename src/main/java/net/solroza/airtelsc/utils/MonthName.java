/*
 * Names the twelve months from JANUARY to DECEMBER, so each ordinal is the month number minus one,
 * with JANUARY at 0.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MonthName {
    JANUARY,
    FEBRUARY,
    MARCH,
    APRIL,
    MAY,
    JUNE,
    JULY,
    AUGUST,
    SEPTEMBER,
    OCTOBER,
    NOVEMBER,
    DECEMBER;

    private static final EnumEntries<MonthName> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MonthName> getEntries() {
        return $ENTRIES;
    }
}
