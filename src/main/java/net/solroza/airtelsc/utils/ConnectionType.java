/*
 * Enumerates four connection kinds, prepaid, postpaid, corporate and ROBI_EMPLOYEE, with no string
 * or numeric code attached to any of them.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionType {
    PREPAID,
    POSTPAID,
    CORPORATE,
    ROBI_EMPLOYEE;

    private static final EnumEntries<ConnectionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ConnectionType> getEntries() {
        return $ENTRIES;
    }
}
