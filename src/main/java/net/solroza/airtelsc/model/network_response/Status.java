/*
 * Three-state status enum; getEntries returns the constants as a Kotlin EnumEntries list in
 * declaration order: SUCCESS, ERROR, LOADING.
 */
package net.solroza.airtelsc.model.network_response;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Status> getEntries() {
        return $ENTRIES;
    }
}
