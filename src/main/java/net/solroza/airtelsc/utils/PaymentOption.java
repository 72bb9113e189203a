/*
 * Names four payment channels with no id or code attached, so any match relies on the constant
 * names as written.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentOption {
    bKash,
    nagad,
    portWallet,
    robiCash;

    private static final EnumEntries<PaymentOption> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentOption> getEntries() {
        return $ENTRIES;
    }
}
