/*
 * Stores the arguments of one OttPackRoundedBox call: a modifier, width, height, corner radius and
 * background colour. It replays that call with the given Composer whenever Compose restarts its
 * scope.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OttPackContentLambda implements Function2 {
    /**
     * The colour is kept as a packed long, the form Compose uses for colour values, and is
     * forwarded without change.
     */
    public final long $backgroundColor;
    public final int $$changed;
    public final float $itemHeight;
    public final float $itemWidth;
    public final Modifier $modifier;
    public final float $radius;

    public OttPackContentLambda(Modifier modifier, float itemWidth, float itemHeight, float radius, long backgroundColor, int changed) {
        this.$modifier = modifier;
        this.$itemWidth = itemWidth;
        this.$itemHeight = itemHeight;
        this.$radius = radius;
        this.$backgroundColor = backgroundColor;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The Integer cast only checks the argument type. The rerun uses the stored mask with bit
        // 0 set to force it.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        OttPackComposableKt.OttPackRoundedBox(
                this.$modifier,
                this.$itemWidth,
                this.$itemHeight,
                this.$radius,
                this.$backgroundColor,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
