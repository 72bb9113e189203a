/*
 * Lists the two app languages, each with a two-letter language code read through
 * getLanguageString: EN gives en and BN gives bn.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Language {
    EN("en"),
    BN("bn");

    private static final EnumEntries<Language> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String languageString;

    Language(String languageString) {
        this.languageString = languageString;
    }

    public final String getLanguageString() {
        return languageString;
    }

    public static EnumEntries<Language> getEntries() {
        return $ENTRIES;
    }
}
