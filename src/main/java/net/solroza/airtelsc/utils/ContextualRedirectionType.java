/*
 * Tells how a contextual redirect is shown, as an app page or a web view, each carrying a
 * lowercase string code read through getType.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContextualRedirectionType {
    APP_PAGE("app_page"),
    /**
     * Its code is webview, written without the underscore that the constant name has.
     */
    WEB_VIEW("webview");

    private static final EnumEntries<ContextualRedirectionType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    ContextualRedirectionType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public static EnumEntries<ContextualRedirectionType> getEntries() {
        return $ENTRIES;
    }
}
