/*
 * Validity-period event labels, each mapped to the string getValue returns, with getEntries
 * listing all four in declaration order.
 */
package net.solroza.airtelsc.utils.events_logger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValidityEvent {

    THREE_DAY("Validity_3_Days"),
    SEVEN_DAY("Validity_7_Days"),
    THIRTY_DAY("Validity_30_Days"),
    /**
     * OTHER is the only constant not tied to a day count.
     */
    OTHER("Validity_Other");

    private static final EnumEntries<ValidityEvent> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ValidityEvent(String value) {
        this.value = value;
    }

    public static EnumEntries<ValidityEvent> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
