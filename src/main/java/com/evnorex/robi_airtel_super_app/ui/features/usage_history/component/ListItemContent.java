/*
 * Acts as a Compose restart callback for one usage history list item. When built, it captures
 * every argument of ListItemKt.UsageHistoryItem. On each invoke with a composer, it replays them
 * with refreshed changed masks, so the item can be redrawn on its own.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Function2 content;
    public final int index;
    public final String subtitle;
    public final String title;
    public final Integer ImageVector;
    public final String value;
    public final String label;
    public final long timestamp;
    public final String trailingText;
    public final Integer count;
    public final String supportingText;


    /**
     * changedFlags and changedFlags2 are the two changed masks, and flags is the defaults mask.
     * The other arguments pass straight through to UsageHistoryItem.
     */
    public ListItemContent(int index, String title, String subtitle, Integer imageVector, String trailingText, String supportingText, Integer count, String label, String value, long timestamp, Function2 content, int changedFlags, int changedFlags2, int flags) {
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
        this.ImageVector = imageVector;
        this.trailingText = trailingText;
        this.supportingText = supportingText;
        this.count = count;
        this.label = label;
        this.value = value;
        this.timestamp = timestamp;
        this.content = content;
        this.$$changed  = changedFlags;
        this.$$changed1 = changedFlags2;
        this.$$default  = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p01) {
        final Composer composer = (Composer) p0;
        ((Integer) p01).getClass();
        final int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        // Only the first mask gets the lowest bit set; the second is just normalized, and the
        // defaults mask is passed as is.
        final int changed1 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
        final Function2 function2 = content;
        final int i = $$default;
        ListItemKt.UsageHistoryItem(index, title, subtitle, ImageVector, trailingText, supportingText, count, label, value, timestamp, function2, composer, changed, changed1, i);
        return Unit.INSTANCE;
    }
}
