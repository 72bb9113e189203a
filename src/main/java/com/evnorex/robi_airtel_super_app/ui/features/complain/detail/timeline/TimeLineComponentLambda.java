/*
 * Replays a timeline list composable on recomposition using the items list and expanded flag
 * captured when the lambda was built. Variant 0 restarts TimeLineColumn and any other value
 * restarts TimeLineCard. Each receives the same list and flag, the Composer from the first
 * argument and a changed mask derived from the stored one.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail.timeline;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for the timeline list composables; variant selects which one is restarted.
public final class TimeLineComponentLambda implements Function2 {
    public final int variant;
    /**
     * Held as a raw List and handed unchanged to both targets, and this class never reads or
     * checks it.
     */
    public final List timelineItems;
    public final boolean isExpanded;
    public final int changed;

    public TimeLineComponentLambda(boolean isExpanded, int changed, int variant, List timelineItems) {
        this.variant = variant;
        this.timelineItems = timelineItems;
        this.isExpanded = isExpanded;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                ((Number) p2).intValue();
                // The second argument is only cast and discarded, so the flags come from the
                // captured mask alone.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TimeLineComponentKt.TimeLineColumn(this.timelineItems, this.isExpanded, (Composer) p1, flags);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) p2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TimeLineComponentKt.TimeLineCard(this.timelineItems, this.isExpanded, (Composer) p1, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
