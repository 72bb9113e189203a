/*
 * Holds the ten arguments of one GlideImage__GlideImageKt.a call and replays them when Compose
 * invokes this object with a Composer. v is the changed mask of the original call and w its
 * defaults mask. Before the replay only v is altered, while every other value, including w, passes
 * through as stored.
 */
package com.skydoves.landscapist.glide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.StableHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class b_2 implements Function2 {
    /**
     * Each field is written once in the constructor and read only in invoke, where it is passed in
     * the same order as the constructor parameters.
     */
    public final StableHolder a;
    public final Modifier b;
    public final ImageOptions c;
    public final GlideRequestType d;
    public final boolean f;
    public final StableHolder g;
    public final StableHolder p;
    public final ComposableLambdaImpl r;
    public final int v;
    public final int w;

    /**
     * The last two ints are both plain int masks, so callers must pass changed before defaults,
     * because the compiler cannot catch a swap.
     */
    public b_2(StableHolder stableHolder, Modifier modifier, ImageOptions imageOptions, GlideRequestType glideRequestType, boolean flag, StableHolder stableHolder2, StableHolder stableHolder3, ComposableLambdaImpl composableLambdaImpl, int changed, int defaults) {
        this.a = stableHolder;
        this.b = modifier;
        this.c = imageOptions;
        this.d = glideRequestType;
        this.f = flag;
        this.g = stableHolder2;
        this.p = stableHolder3;
        this.r = composableLambdaImpl;
        this.v = changed;
        this.w = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 of the stored changed mask is set before the call to RecomposeScopeImplKt.a, so a
        // v of 0 becomes 1 and a v of 4 becomes 5. The int argument passed to invoke is unboxed
        // and ignored.
        int flags = RecomposeScopeImplKt.a(this.v | 1);
        StableHolder stableHolder = this.a;
        Modifier modifier = this.b;
        ImageOptions imageOptions = this.c;
        GlideRequestType glideRequestType = this.d;
        boolean flag = this.f;
        StableHolder stableHolder2 = this.g;
        StableHolder stableHolder3 = this.p;
        ComposableLambdaImpl composableLambdaImpl = this.r;
        // Unlike the changed mask, the defaults mask is passed through unmodified.
        int defaults = this.w;
        // The Composer goes between the captured values and the two masks.
        GlideImage__GlideImageKt.a(stableHolder, modifier, imageOptions, glideRequestType, flag, stableHolder2, stableHolder3, composableLambdaImpl, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
