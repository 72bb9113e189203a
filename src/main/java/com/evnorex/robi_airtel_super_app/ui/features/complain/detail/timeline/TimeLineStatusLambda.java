/*
 * Restarts one of three single-model text composables on recomposition. Variant 0 replays
 * TitleText, 1 replays StatusLabel and every other value replays DescriptionText. Each receives
 * the captured model, the Composer from the first argument and a changed mask built from the
 * stored one.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail.timeline;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.TimeLineUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for the timeline text composables; variant selects which one is restarted.
public final class TimeLineStatusLambda implements Function2 {
    /**
     * Two values are tested explicitly, so 2 and any value other than 0 or 1 reach
     * DescriptionText.
     */
    public final int variant;
    public final TimeLineUiModel model;
    public final int changed;

    public TimeLineStatusLambda(TimeLineUiModel model, int changed, int variant) {
        this.variant = variant;
        this.model = model;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                ((Number) p2).intValue();
                // The int second argument is cast only to be read and dropped. A stored mask of 0
                // becomes 1 here before updateChangedFlags rewrites it.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComplaintStatusItemUiKt.TitleText(this.model, (Composer) p1, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number) p2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComplaintStatusItemUiKt.StatusLabel(this.model, (Composer) p1, flags);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) p2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComplaintStatusItemUiKt.DescriptionText(this.model, (Composer) p1, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
