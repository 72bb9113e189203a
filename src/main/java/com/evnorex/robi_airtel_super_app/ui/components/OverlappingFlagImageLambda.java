/*
 * Repeats one CircularFlag call with the images, size and color captured at construction, and
 * returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlappingFlagImageLambda implements Function2 {
    public final long $color;
    public final Images $images;
    public final int $$changed;
    /**
     * $size and $color are forwarded without change or validation.
     */
    public final float $size;

    public OverlappingFlagImageLambda(Images images, float size, long color, int changed) {
        this.$images = images;
        this.$size = size;
        this.$color = color;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The caller's Integer is ignored. The mask comes from $$changed with its lowest bit set
        // before updateChangedFlags, so a stored 0 enters the update as 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        float size = this.$size;
        long color = this.$color;
        OverlappingCircularFlagListUIKt.CircularFlag(this.$images, size, color, composer, flags);
        return Unit.INSTANCE;
    }
}
