/*
 * Sorts a failed request into one of three kinds: a network problem, a common error, or anything
 * else.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApiError {
    NETWORK,
    COMMON,
    OTHERS;

    private static final EnumEntries<ApiError> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ApiError> getEntries() {
        return $ENTRIES;
    }
}
