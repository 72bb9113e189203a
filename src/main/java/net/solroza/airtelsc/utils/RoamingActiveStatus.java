/*
 * Tracks roaming activation in three states, INACTIVE, PENDING and ACTIVE, with no code attached
 * to any of them.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RoamingActiveStatus {
    INACTIVE,
    PENDING,
    ACTIVE;

    private static final EnumEntries<RoamingActiveStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RoamingActiveStatus> getEntries() {
        return $ENTRIES;
    }
}
