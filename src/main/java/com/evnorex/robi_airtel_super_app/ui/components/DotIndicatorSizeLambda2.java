/*
 * Replays a SizedDotIndicator call with the captured count, selected index, two dot sizes and
 * active and inactive colours, so Compose can restart that composable from this Function2.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DotIndicatorSizeLambda2 implements Function2 {
    public final int count;
    public final int selectedIndex;
    public final int dotSize;
    public final int selectedDotSize;
    public final long activeColor;
    public final long inactiveColor;
    public final int changed;

    /**
     * Unlike the other dot indicator lambdas that take a selected index, this one takes changed as
     * the final parameter, after both colours.
     */
    public DotIndicatorSizeLambda2(int count, int selectedIndex, int dotSize, int selectedDotSize, long activeColor, long inactiveColor, int changed) {
        this.count = count;
        this.selectedIndex = selectedIndex;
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
        // Only the captured mask matters here. The runtime's changed argument is unboxed and
        // dropped, and the lowest bit is forced on before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long activeColor = this.activeColor;
        long inactiveColor = this.inactiveColor;
        DotIndicatorKt.SizedDotIndicator(this.count, this.selectedIndex, this.dotSize, this.selectedDotSize, activeColor, inactiveColor, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
