/*
 * Repeats one OverlappingFlagList call using the modifier, overlap, border color, flag size and
 * flag list captured at construction. invoke reads them back and passes them on, then adds the
 * composer and a computed mask.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlappingFlagListLambda implements Function2 {
    public final long $borderColor;
    /**
     * $flags is the list reference captured at construction. Changes made to that list elsewhere
     * are seen by later replays.
     */
    public final List $flags;
    public final int $flagSize;
    public final Modifier $modifier;
    public final float $overlap;
    public final int $$changed;
    public final int $$default;

    public OverlappingFlagListLambda(Modifier modifier, float overlap, long borderColor, int flagSize, List flags, int changed, int defaults) {
        this.$modifier = modifier;
        this.$overlap = overlap;
        this.$borderColor = borderColor;
        this.$flagSize = flagSize;
        this.$flags = flags;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Here $$default, not $$changed, is ORed with 1 and updated, and the result is the last
        // argument. $$changed goes in as an ordinary int before the composer. For example, a
        // $$default of 0 yields updateChangedFlags(1).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
        Modifier modifier = this.$modifier;
        float overlap = this.$overlap;
        long borderColor = this.$borderColor;
        int flagSize = this.$flagSize;
        List flagList = this.$flags;
        int changed = this.$$changed;
        OverlappingCircularFlagListUIKt.OverlappingFlagList(modifier, overlap, borderColor, flagSize, flagList, changed, composer, flags);
        return Unit.INSTANCE;
    }
}
