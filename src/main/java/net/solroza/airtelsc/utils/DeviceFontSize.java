/*
 * Declares font size levels in the order NORMAL, LARGE, EXTRA_LARGE, HUGE, so their ordinals rise
 * from 0 to 3.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceFontSize {
    NORMAL,
    LARGE,
    EXTRA_LARGE,
    HUGE;

    private static final EnumEntries<DeviceFontSize> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DeviceFontSize> getEntries() {
        return $ENTRIES;
    }
}
