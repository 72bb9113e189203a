/*
 * Restarts either TimelineItem (variant 0) or StatusIcon (any other variant) during recomposition.
 * It passes the captured model and active flag together with the Composer supplied as the first
 * argument. Each branch derives the changed mask from the stored value the same way, so both
 * targets see identical flags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail.timeline;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.TimeLineUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for the timeline item composables; variant selects which one is restarted.
public final class TimeLineItemLambda implements Function2 {
    /**
     * Only 0 is tested, so 1, 2 or a negative value all reach StatusIcon.
     */
    public final int variant;
    public final TimeLineUiModel model;
    public final boolean isActive;
    public final int changed;

    public TimeLineItemLambda(TimeLineUiModel model, boolean isActive, int changed, int variant) {
        this.variant = variant;
        this.model = model;
        this.isActive = isActive;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                ((Number) p2).intValue();
                // ORing 1 into the mask sets its low bit before updateChangedFlags adjusts it. For
                // example, a stored 6 becomes 7 first.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComplaintStatusItemUiKt.TimelineItem(this.model, this.isActive, (Composer) p1, flags);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) p2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComplaintStatusItemUiKt.StatusIcon(this.model, this.isActive, (Composer) p1, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
