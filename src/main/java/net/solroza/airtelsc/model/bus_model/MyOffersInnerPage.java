/*
 * Fixed set of five page identifiers, offered both as enum constants and as an entries list that
 * is built once and cached.
 */
package net.solroza.airtelsc.model.bus_model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MyOffersInnerPage {
    MY_OFFERS_INTERNET,
    MY_OFFERS_VOICE,
    MY_OFFERS_BUNDLE,
    MY_OFFERS_NEWSIM,
    MY_OFFERS_SPECIAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MyOffersInnerPage> getEntries() {
        return $ENTRIES;
    }
}
