/*
 * Repeats one LottieAnimationOrImage call with the modifier, resource id and speed captured at
 * construction, and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LottieAnimationLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    /**
     * $resourceId and $speed are plain ints passed through without any check.
     */
    public final int $resourceId;
    public final int $speed;

    public LottieAnimationLambda(Modifier modifier, int resourceId, int speed, int changed, int defaults) {
        this.$modifier = modifier;
        this.$resourceId = resourceId;
        this.$speed = speed;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier modifier = this.$modifier;
        int resourceId = this.$resourceId;
        int speed = this.$speed;
        // The Integer given to invoke is ignored. The masks come from the fields, with the lowest
        // bit of $$changed set before updateChangedFlags. For example, 4 becomes 5.
        LottieComposableKt.LottieAnimationOrImage(modifier, resourceId, speed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
