/*
 * Captures the arguments of one GlideImage__GlideImageKt.b call so that the call can be run again
 * when Compose invokes this object with a Composer. invoke replays the stored values unchanged,
 * apart from the changed mask.
 */
package com.skydoves.landscapist.glide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.StableHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2 {
    /**
     * Each field holds one constructor argument unchanged, and f holds the changed mask passed in.
     */
    public final long a;
    public final StableHolder b;
    public final ImageOptions c;
    public final StableHolder d;
    public final int f;

    public a_2(long value, StableHolder stableHolder, ImageOptions imageOptions, StableHolder stableHolder2, int changed) {
        this.a = value;
        this.b = stableHolder;
        this.c = imageOptions;
        this.d = stableHolder2;
        this.f = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The incoming int is unboxed but not used; instead, the stored mask with bit 0 set goes
        // through RecomposeScopeImplKt.a. For example, a stored f of 6 becomes 7 before that call.
        int flags = RecomposeScopeImplKt.a(this.f | 1);
        GlideImage__GlideImageKt.b(this.a, this.b, this.c, this.d, composer, flags);
        return Unit.INSTANCE;
    }
}
