/*
 * Gives each payment method a numeric id, read through getValue.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentMethodId {
    /**
     * Ids run from 1 to 6, each being the constant's ordinal plus one; bKash is 1 and
     * portWalletMobileBanking is 6.
     */
    bKash(1),
    nagad(2),
    portWalletBank(3),
    postWalletDebitCreditCard(4),
    robiCash(5),
    portWalletMobileBanking(6);

    private static final EnumEntries<PaymentMethodId> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    PaymentMethodId(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static EnumEntries<PaymentMethodId> getEntries() {
        return $ENTRIES;
    }
}
