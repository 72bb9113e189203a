/*
 * Names the situations a recharge can start from: a plain top-up, a bill payment, a rate cutter, a
 * low balance, or activating a recharge offer.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RechargeScenarios {
    BASIC,
    BILL_PAY,
    RATE_CUTTER,
    LOW_BALANCE,
    RECHARGE_OFFER_ACTIVATION;

    private static final EnumEntries<RechargeScenarios> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RechargeScenarios> getEntries() {
        return $ENTRIES;
    }
}
