/*
 * Tells each row of the secondary account list what it shows: the primary account, a secondary
 * account, or an add, overflow add or remove control.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SecondaryAccountItemType {
    PRIMARY_ACCOUNT,
    SECONDARY_ACCOUNT,
    ADD,
    ADD_OVERFLOW,
    REMOVE;

    private static final EnumEntries<SecondaryAccountItemType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SecondaryAccountItemType> getEntries() {
        return $ENTRIES;
    }
}
