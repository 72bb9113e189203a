/*
 * Holds the arguments of a GradientWithSpringImageContainerKt.GradientWithSpringImageContainer
 * call and replays that call against the Composer given to invoke, returning Unit. Every stored
 * value is forwarded in constructor order, and only the changed mask is rewritten before the call.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GradientImageContainerLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final long startColor;
    public final long endColor;
    /**
     * firstToggle and secondToggle reach the target as the fifth and seventh arguments, on either
     * side of amount, so swapping them in the constructor call swaps their meaning in the target.
     */
    public final boolean firstToggle;
    public final float amount;
    public final boolean secondToggle;
    public final IntSize size;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

    public GradientImageContainerLambda(Modifier modifier, Function0 onClick, long startColor, long endColor, boolean firstToggle, float amount, boolean secondToggle, IntSize size, ComposableLambdaImpl content, int changed, int defaults) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.startColor = startColor;
        this.endColor = endColor;
        this.firstToggle = firstToggle;
        this.amount = amount;
        this.secondToggle = secondToggle;
        this.size = size;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Sets the lowest bit of changed before updateChangedFlags, so 16 becomes 17; defaults is
        // passed on unchanged, and the second argument of invoke is not read.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaults = this.defaults;
        GradientWithSpringImageContainerKt.GradientWithSpringImageContainer(this.modifier, this.onClick, this.startColor, this.endColor, this.firstToggle, this.amount, this.secondToggle, this.size, this.content, (Composer) composerArg, flags, defaults);
        return Unit.INSTANCE;
    }
}
