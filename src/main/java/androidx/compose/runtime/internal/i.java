/*
 * Holds a ComposableLambdaImpl with twelve object arguments and two ints, and on invoke calls that
 * lambda's m method with the twelve objects in field order, b through z. It then appends the given
 * Composer and two ints derived from H and L through RecomposeScopeImplKt.a. Nothing is recomputed
 * between calls, so every invoke repeats the same call apart from the Composer.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class i implements Function2 {
    public final ComposableLambdaImpl a;
    public final Object b, c, d, f, g, p, r, v, w, x, y, z;
    public final int H, L;

    public i(ComposableLambdaImpl composableLambdaImpl, Object arg0, Object arg1, Object arg2,
             Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8,
             Object arg9, Object arg10, Object arg11, int i, int i2) {
        this.a = composableLambdaImpl;
        this.b = arg0;
        this.c = arg1;
        this.d = arg2;
        this.f = arg3;
        this.g = arg4;
        this.p = arg5;
        this.r = arg6;
        this.v = arg7;
        this.w = arg8;
        this.x = arg9;
        this.y = arg10;
        this.z = arg11;
        this.H = i;
        this.L = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Composer is passed straight through. The second argument is only cast to Integer and
        // unboxed, so a non-Integer throws ClassCastException and null throws
        // NullPointerException, but its value is otherwise unused.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The | 1 applies after RecomposeScopeImplKt.a, so bit 0 of the first int is set whatever
        // H holds; the value from L gets no such bit.
        int updateChangedFlags = RecomposeScopeImplKt.a(H) | 1;
        int updateChangedFlags2 = RecomposeScopeImplKt.a(L);
        ComposableLambdaImpl composableLambdaImpl = a;
        composableLambdaImpl.m(b, c, d, f, g, p, r, v, w, x, y, z, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
