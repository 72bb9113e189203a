/*
 * Names the main product families, each with a lowercase type string read through getType.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MainProduct {
    GENERAL("general"),
    CAMPUS("campus"),
    YOLO("yolo"),
    /**
     * Has its own code, campus_migration, distinct from campus, so a code match on CAMPUS never
     * selects this constant.
     */
    CAMPUS_MIGRATION("campus_migration");

    private static final EnumEntries<MainProduct> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    MainProduct(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public static EnumEntries<MainProduct> getEntries() {
        return $ENTRIES;
    }
}
