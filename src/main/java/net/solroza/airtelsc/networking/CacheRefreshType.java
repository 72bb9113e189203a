/*
 * Lists cache refresh periods, each stored as a whole number of hours: 1, 24, 168 (7 × 24) and 720
 * (30 × 24).
 */
package net.solroza.airtelsc.networking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CacheRefreshType {
    HOURLY(1),
    DAILY(24),
    WEEKLY(168),
    MONTHLY(720);
    
    /**
     * Built once from values(), so getEntries returns the same immutable list on every call,
     * whereas values() copies a new array each time.
     */
    private static final EnumEntries<CacheRefreshType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int valueInHours;

    public static EnumEntries<CacheRefreshType> getEntries() {
        return $ENTRIES;
    }

    CacheRefreshType(int valueInHours) {
        this.valueInHours = valueInHours;
    }

    public final int getValueInHours() {
        return this.valueInHours;
    }
}
