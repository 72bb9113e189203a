/*
 * Names the bottom navigation destinations; each OFFERS_ constant singles out one offer category,
 * alongside the plain OFFERS entry.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BottomNavItems {
    OFFERS,
    OFFERS_INTERNET,
    OFFERS_VOICE,
    OFFERS_BUNDLE,
    OFFERS_POINTS,
    NOTIFICATIONS,
    HOME,
    LIFESTYLE,
    MENU;

    private static final EnumEntries<BottomNavItems> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BottomNavItems> getEntries() {
        return $ENTRIES;
    }
}
