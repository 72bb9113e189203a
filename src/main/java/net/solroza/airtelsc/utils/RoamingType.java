/*
 * Gives each roaming account kind a lowercase string, read through getRoamingType.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RoamingType {
    PREPAID("prepaid"),
    POSTPAID("postpaid"),
    CORPORATE("corporate"),
    /**
     * EMPLOYEE maps to robi_employee, not employee, so match on the string rather than the
     * constant name.
     */
    EMPLOYEE("robi_employee");

    private static final EnumEntries<RoamingType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String roamingType;

    RoamingType(String roamingType) {
        this.roamingType = roamingType;
    }

    public final String getRoamingType() {
        return roamingType;
    }

    public static EnumEntries<RoamingType> getEntries() {
        return $ENTRIES;
    }
}
