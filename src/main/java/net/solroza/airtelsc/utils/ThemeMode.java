/*
 * Two theme modes, each carrying the lowercase string getValue returns; getEntries lists DARK then
 * LIGHT.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ThemeMode {

    DARK("dark"), LIGHT("light");

    /**
     * Shared list built once from values().
     */
    private static final EnumEntries<ThemeMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ThemeMode(String value) {
        this.value = value;
    }

    public static EnumEntries<ThemeMode> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
