/*
 * Names the two data sources a popular offer can depend on. Each api string repeats its constant's
 * name, and SUBSCRIBED_PLANS matches the same string in PersonalizedQuickLinkRequiredApi.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PopularOfferRequiredApis {
    BALANCE_OR_BILL("BALANCE_OR_BILL"),
    SUBSCRIBED_PLANS("SUBSCRIBED_PLANS");

    private static final EnumEntries<PopularOfferRequiredApis> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String api;

    PopularOfferRequiredApis(String api) {
        this.api = api;
    }

    public final String getApi() {
        return api;
    }

    public static EnumEntries<PopularOfferRequiredApis> getEntries() {
        return $ENTRIES;
    }
}
