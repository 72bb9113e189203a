/*
 * Two app-setting choices with no extra data; only the name and ordinal tell them apart.
 */
package net.solroza.robisc.ui.app_settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppSetting {
    SPEND_CONTROL, DELETE_ACCOUNT;

    private static final EnumEntries<AppSetting> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AppSetting> getEntries() {
        return $ENTRIES;
    }
}
