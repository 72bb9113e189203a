/*
 * Labels the sections of the services screen, each carrying an int code read through getValue.
 */
package net.solroza.airtelsc.ui.vas.revamp;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VasServiceType {
    /**
     * Codes run 0 to 6 and match each constant's ordinal; inserting a constant in the middle would
     * break that match unless the codes are renumbered.
     */
    EXCLUSIVE_BUNDLES(0),
    FEATURED(1),
    RECOMMENDED_APPS(2),
    TOP_SUBSCRIPTIONS(3),
    TRENDING(4),
    ACTIVE_SUBSCRIPTIONS(5),
    PAST_SUBSCRIPTIONS(6);

    private static final EnumEntries<VasServiceType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    VasServiceType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static EnumEntries<VasServiceType> getEntries() {
        return $ENTRIES;
    }
}
