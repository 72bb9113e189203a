/*
 * Stores the nine arguments of one ShimmerBlock call and repeats that call each time invoke runs
 * with a Composer; the fields are final, so every repeat uses the same rows, columns, duration and
 * sizes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShimmerPlaceholderLambda implements Function2 {
    public ShimmerPlaceholderLambda(int rowCount, int columnCount, long durationMillis, float width, float height, float paddingStart, float padding, int changedFlags, int defaultFlags) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.durationMillis = durationMillis;
        this.width = width;
        this.height = height;
        this.paddingStart = paddingStart;
        this.padding = padding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The first argument must be a Composer and the second a non-null Integer, or the cast or
     * unboxing throws; the Integer's value is not used. changedFlags gets its lowest bit set
     * before RecomposeScopeImplKt.updateChangedFlags adjusts it, and defaultFlags is passed on
     * unchanged.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ShimmerPlaceholderKt.ShimmerBlock(rowCount, columnCount, durationMillis, width, height, paddingStart, padding, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    public final int changedFlags;
    public final int columnCount;
    public final int defaultFlags;
    public final long durationMillis;
    public final float height;
    public final float padding;
    public final float paddingStart;
    public final int rowCount;
    public final float width;
}
