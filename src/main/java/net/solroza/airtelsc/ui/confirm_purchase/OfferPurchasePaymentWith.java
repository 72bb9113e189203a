/*
 * Two constants, MAIN_BALANCE and RECHARGE; getEntries returns a list built once from values() in
 * declaration order.
 */
package net.solroza.airtelsc.ui.confirm_purchase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OfferPurchasePaymentWith {
    MAIN_BALANCE,
    RECHARGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OfferPurchasePaymentWith> getEntries() {
        return $ENTRIES;
    }
}
