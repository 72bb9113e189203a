/*
 * Names the data sources a personalized quick link can depend on. Each api string equals its
 * constant's own name, so getApi and name() give the same text; QUICK_LINKS, for example, gives
 * QUICK_LINKS.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PersonalizedQuickLinkRequiredApi {
    QUICK_LINKS("QUICK_LINKS"),
    PREPAID_BALANCE("PREPAID_BALANCE"),
    SUBSCRIBED_PLANS("SUBSCRIBED_PLANS"),
    SECONDARY_ACCOUNTS("SECONDARY_ACCOUNTS");

    private static final EnumEntries<PersonalizedQuickLinkRequiredApi> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String api;

    PersonalizedQuickLinkRequiredApi(String api) {
        this.api = api;
    }

    public final String getApi() {
        return api;
    }

    public static EnumEntries<PersonalizedQuickLinkRequiredApi> getEntries() {
        return $ENTRIES;
    }
}
