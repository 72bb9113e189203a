/*
 * Maps each account-section row kind to the integer view type used for it, with getEntries
 * exposing the constants.
 */
package net.solroza.airtelsc.ui.account.adapter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountSectionViewType {
    MAIN_ACCOUNT(0),
    BALANCE(1),
    /**
     * Type codes skip 2, so ordinal and type differ from here: ROAMING has ordinal 2 but type 3.
     */
    ROAMING(3),
    ROBI_ELITE(4);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    AccountSectionViewType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    public static EnumEntries<AccountSectionViewType> getEntries() {
        return $ENTRIES;
    }
}
