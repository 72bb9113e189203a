/*
 * Lists the usage history tabs, each pairing a string resource for its title with a drawable
 * resource for its icon.
 */
package net.solroza.airtelsc.ui.usage_history;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import net.solroza.airtelsc.R;

public enum UsageHistoryTab {
    SUMMARY(R.string.usage_summary, R.drawable.ic_usage_summary),
    VOICE(R.string.voice_call, R.drawable.phone_call_01),
    INTERNET(R.string.internet, R.drawable.ic_internet_new),
    SMS(R.string.sms, R.drawable.ic_account_sms),
    RECHARGE(R.string.recharge, R.drawable.ic_recharge_new),
    POINTS(R.string.points, R.drawable.ic_offer_elite_new),
    LOAN(R.string.loan, R.drawable.ic_loan_history2),
    OTHERS(R.string.others, R.drawable.ic_others_new);

    /**
     * Built once from values(), so getEntries returns the tabs in declaration order, SUMMARY first
     * and OTHERS last; reordering the constants reorders this list.
     */
    private static final EnumEntries<UsageHistoryTab> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int title;
    private final int icon;

    /**
     * Both arguments are Android resource ids, not text or images.
     */
    UsageHistoryTab(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public final int getTitle() {
        return title;
    }

    public final int getIcon() {
        return icon;
    }

    public static EnumEntries<UsageHistoryTab> getEntries() {
        return $ENTRIES;
    }
}
