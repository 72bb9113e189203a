/*
 * Re-invokes TwoColorDotIndicator with the count, selected index and two colours captured at
 * construction, so Compose can restart that composable from a stored Function2.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DotIndicatorColorLambda implements Function2 {
    public final int count;
    public final int selectedIndex;
    public final long activeColor;
    public final long inactiveColor;
    public final int changed;

    /**
     * In this parameter list the changed mask comes before the two colours, unlike the field
     * order, so callers must pass it third.
     */
    public DotIndicatorColorLambda(int count, int selectedIndex, int changed, long activeColor, long inactiveColor) {
        this.count = count;
        this.selectedIndex = selectedIndex;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the force bit before adjusting the mask; the incoming changed argument above is
        // ignored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DotIndicatorKt.TwoColorDotIndicator(this.count, this.selectedIndex, this.activeColor, this.inactiveColor, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
