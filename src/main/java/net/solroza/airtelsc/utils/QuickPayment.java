/*
 * Lists the quick payment wallets, each with a lowercase type string read through getType: BKash
 * gives bkash and Nagad gives nagad.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuickPayment {
    BKash("bkash"),
    Nagad("nagad");

    private static final EnumEntries<QuickPayment> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    QuickPayment(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public static EnumEntries<QuickPayment> getEntries() {
        return $ENTRIES;
    }
}
