/*
 * Names the in-app pages a contextual redirect can point to, each carrying a code string read
 * through getCode; LOAN_HISTORY, with code loan_history, is the only constant.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContextualRedirectionPage {
    LOAN_HISTORY("loan_history");

    private static final EnumEntries<ContextualRedirectionPage> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String code;

    ContextualRedirectionPage(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }

    public static EnumEntries<ContextualRedirectionPage> getEntries() {
        return $ENTRIES;
    }
}
