/*
 * Lets the Compose runtime call PagerDotIndicator again when its recompose scope restarts, reusing
 * the pager state, both colours and the change mask captured at construction. On each call the
 * mask gets its lowest bit set and goes through updateChangedFlags, for example 0 becomes
 * updateChangedFlags(1).
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DotIndicatorLambda implements Function2 {
    public final PagerState pagerState;
    public final long activeColor;
    public final long inactiveColor;
    public final int changed;

    public DotIndicatorLambda(PagerState pagerState, long activeColor, long inactiveColor, int changed) {
        this.pagerState = pagerState;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        DotIndicatorKt.PagerDotIndicator(this.pagerState, this.activeColor, this.inactiveColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
