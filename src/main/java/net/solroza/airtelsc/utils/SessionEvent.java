/*
 * Session event kinds, each holding the lowercase string returned by getEvent; getEntries gives
 * all eight constants in declaration order.
 */
package net.solroza.airtelsc.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SessionEvent {

    DATA("data"), VOICE("voice"), BUNDLE("bundle"), RECHARGE("recharge"),
    SIM_PURCHASE("sim_purchase"), SIM_REPLACEMENT("sim_replacement"), ICMS_OFFER("icms_offer"),
    MY_PLAN("my_plan");

    /**
     * Created once at class initialization and shared by every getEntries caller.
     */
    private static final EnumEntries<SessionEvent> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String event;

    SessionEvent(String event) {
        this.event = event;
    }

    public static EnumEntries<SessionEvent> getEntries() {
        return $ENTRIES;
    }

    public final String getEvent() {
        return event;
    }
}
