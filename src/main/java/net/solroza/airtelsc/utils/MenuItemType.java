/*
 * Marks each menu row as either a section HEADER or an ordinary ITEM.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MenuItemType {
    HEADER,
    ITEM;

    private static final EnumEntries<MenuItemType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MenuItemType> getEntries() {
        return $ENTRIES;
    }
}
