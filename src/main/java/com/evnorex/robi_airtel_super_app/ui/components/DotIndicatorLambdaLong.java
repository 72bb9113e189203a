/*
 * Stores the arguments of a single-colour DotIndicator call and replays them with a supplied
 * Composer when Compose restarts that composable.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DotIndicatorLambdaLong implements Function2 {
    public final int count;
    public final int selectedIndex;
    public final long color;
    public final int changed;

    /**
     * changed is taken third, before color, even though it is the last field.
     */
    public DotIndicatorLambdaLong(int count, int selectedIndex, int changed, long color) {
        this.count = count;
        this.selectedIndex = selectedIndex;
        this.color = color;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored mask gets its lowest bit set so the replayed call counts as forced; the
        // runtime's own changed argument is discarded.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long color = this.color;
        DotIndicatorKt.DotIndicator(this.count, this.selectedIndex, color, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
