/*
 * Restart callback for ProgressIndicator. It captures a duration, a modifier, three colours, two
 * shapes, a count, an easing curve and both masks. On invoke it hands them back with the Composer,
 * in the same order the constructor took them.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.animation.core.Easing;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    public final int totalDuration;
    public final Modifier modifier;
    public final long startColor;
    public final long middleColor;
    public final Shape shape;
    public final Shape trackShape;
    public final int count;
    public final long endColor;
    public final Easing easing;
    public final int changed;
    /**
     * Handed back unchanged; only changed is altered, by setting its lowest bit and passing it
     * through updateChangedFlags.
     */
    public final int defaults;

    public ProgressIndicatorLambda(int totalDuration, Modifier modifier, long startColor, long middleColor, Shape shape, Shape trackShape, int count, long endColor, Easing easing, int changed, int defaults) {
        this.totalDuration = totalDuration;
        this.modifier = modifier;
        this.startColor = startColor;
        this.middleColor = middleColor;
        this.shape = shape;
        this.trackShape = trackShape;
        this.count = count;
        this.endColor = endColor;
        this.easing = easing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // With changed 4 the flags become 5 before going through updateChangedFlags; the defaults
        // mask is passed as stored.
        int flags = 1 | this.changed;
        ProgressIndicatorKt.ProgressIndicator(this.totalDuration, this.modifier, this.startColor, this.middleColor, this.shape, this.trackShape, this.count, this.endColor, this.easing, composer, RecomposeScopeImplKt.updateChangedFlags(flags), this.defaults);
        return Unit.INSTANCE;
    }
}
