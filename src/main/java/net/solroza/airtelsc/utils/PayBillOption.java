/*
 * Picks how much of a bill to pay: the total due, the last bill's amount, or any amount entered.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PayBillOption {
    TOTAL_DUE,
    LAST_BILL,
    ANY_AMOUNT;

    private static final EnumEntries<PayBillOption> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PayBillOption> getEntries() {
        return $ENTRIES;
    }
}
