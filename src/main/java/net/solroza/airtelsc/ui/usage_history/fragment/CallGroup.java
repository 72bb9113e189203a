/*
 * Names the two call directions; the lowercase constant names are exactly what name() returns and
 * valueOf() accepts.
 */
package net.solroza.airtelsc.ui.usage_history.fragment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CallGroup {
    incoming,
    outgoing;

    private static final EnumEntries<CallGroup> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CallGroup> getEntries() {
        return $ENTRIES;
    }
}
