/*
 * Restart callback for DotIndicator. It keeps the dot count, selected index, two sizes, two
 * colours, a modifier and the change mask, and on each invoke passes them back with the Composer
 * it is handed.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DotIndicatorSizeLambda implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final int selectedIndex;
    public final float dotSize;
    public final float activeDotSize;
    public final long activeColor;
    public final long inactiveColor;
    public final int changed;

    /**
     * The parameter order differs from the field order, but each value goes straight into its
     * named field, so only the argument order in invoke matters to DotIndicator.
     */
    public DotIndicatorSizeLambda(float dotSize, Modifier modifier, long activeColor, float activeDotSize, long inactiveColor, int count, int selectedIndex, int changed) {
        this.modifier = modifier;
        this.count = count;
        this.selectedIndex = selectedIndex;
        this.dotSize = dotSize;
        this.activeDotSize = activeDotSize;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // DotIndicator takes the flags before the colours and the Composer and modifier last, so
        // this call follows its signature rather than the field order.
        DotIndicatorKt.DotIndicator(this.dotSize, this.activeDotSize, this.count, this.selectedIndex, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.activeColor, this.inactiveColor, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
