/*
 * Tells the one-time-password screen which flow opened it: login, sign-up, adding a user, balance
 * transfer or e-bill.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OtpActivitySource {
    LOGIN,
    SIGN_UP,
    ADD_USER,
    TRANSFER_BALANCE,
    E_BILL;

    private static final EnumEntries<OtpActivitySource> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OtpActivitySource> getEntries() {
        return $ENTRIES;
    }
}
