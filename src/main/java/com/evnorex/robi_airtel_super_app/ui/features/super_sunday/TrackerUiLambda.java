/*
 * Re-invokes RewardProgressTracker with a captured modifier, claim status, progress and total when
 * called with a Composer, and returns Unit. The second argument is unboxed but ignored.
 */
package com.evnorex.robi_airtel_super_app.ui.features.super_sunday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackerUiLambda implements Function2 {
    public final Modifier modifier;
    public final RewardClaimStatus status;
    public final int progress;
    public final int total;
    public final int changed;
    public final int defaults;

    public TrackerUiLambda(Modifier modifier, RewardClaimStatus rewardClaimStatus, int progress, int total, int changed, int defaults) {
        this.modifier = modifier;
        this.status = rewardClaimStatus;
        this.progress = progress;
        this.total = total;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changed gets bit 0 set before updateChangedFlags, so 2 becomes 3. defaults is
        // passed through unchanged as the final argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TrackerUIKt.RewardProgressTracker(this.modifier, this.status, this.progress, this.total, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
