/*
 * Captures the arguments of a PagerDotIndicator call, including the PagerState reference itself,
 * and replays them with a new Composer when Compose restarts the composable. Here changed is the
 * last constructor argument.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DotIndicatorPagerLambda implements Function2 {
    public final int count;
    public final PagerState pagerState;
    /**
     * dotSize and selectedDotSize are plain ints passed through unchanged; this class does no unit
     * conversion on them.
     */
    public final int dotSize;
    public final int selectedDotSize;
    public final long activeColor;
    public final long inactiveColor;
    public final int changed;

    public DotIndicatorPagerLambda(int count, PagerState pagerState, int dotSize, int selectedDotSize, long activeColor, long inactiveColor, int changed) {
        this.count = count;
        this.pagerState = pagerState;
        this.dotSize = dotSize;
        this.selectedDotSize = selectedDotSize;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is set here, and updateChangedFlags is then applied inline in the call
        // below. This is the same order as in the sibling lambdas.
        int changedFlags = this.changed | 1;
        PagerState pagerState = this.pagerState;
        long activeColor = this.activeColor;
        DotIndicatorKt.PagerDotIndicator(this.count, pagerState, this.dotSize, this.selectedDotSize, activeColor, this.inactiveColor, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags));
        return Unit.INSTANCE;
    }
}
