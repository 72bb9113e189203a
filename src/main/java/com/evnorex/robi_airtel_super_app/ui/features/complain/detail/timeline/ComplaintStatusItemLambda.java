/*
 * Restarts one of two timeline-row composables when the Compose runtime recomposes a scope,
 * replaying the exact arguments captured at construction. The runtime calls invoke with a Composer
 * and an int. Variant 0 picks TimelineRow and any other value picks TimelineContent, and both get
 * the same model, edge flags and a rewritten changed mask.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail.timeline;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.TimeLineUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for the timeline row composables; variant selects which one is restarted.
public final class ComplaintStatusItemLambda implements Function2 {
    /**
     * Only 0 is tested, so 1, 2 or any other value falls to TimelineContent.
     */
    public final int variant;
    public final TimeLineUiModel model;
    public final boolean isFirst;
    public final boolean isLast;
    public final int changed;

    public ComplaintStatusItemLambda(TimeLineUiModel model, boolean isFirst, boolean isLast, int changed, int variant) {
        this.variant = variant;
        this.model = model;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        switch (variant) {
            case 0: {
                ((Number) p2).intValue();
                // The captured mask gets its low bit set and is then rewritten by
                // updateChangedFlags for the restarted call. The same step appears in both
                // branches.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean isFirst = this.isFirst;
                boolean isLast = this.isLast;
                ComplaintStatusItemUiKt.TimelineRow(this.model, isFirst, isLast, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) p2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComplaintStatusItemUiKt.TimelineContent(this.model, this.isFirst, this.isLast, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
