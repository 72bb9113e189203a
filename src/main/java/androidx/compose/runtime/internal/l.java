/*
 * Holds a ComposableLambdaImpl, eighteen object arguments and two ints, and on invoke calls the
 * lambda's s method with those eighteen objects in field order. It then appends the Composer and
 * two ints derived from T and U via RecomposeScopeImplKt.a. The class keeps no other state, so
 * each invoke repeats an identical call apart from the Composer it is given.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class l implements Function2 {
    public final ComposableLambdaImpl a;
    public final Object b, c, d, f, g, p, r, v, w, x;
    public final Object y, z, H, L, M, Q, R, S;
    public final int T, U;

    public l(ComposableLambdaImpl composableLambdaImpl, Object arg0, Object arg1, Object arg2,
             Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8,
             Object arg9, Object arg10, Object arg11, Object arg12, Object arg13, Object arg14,
             Object arg15, Object arg16, Object arg17, int i, int i2) {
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
        this.H = arg12;
        this.L = arg13;
        this.M = arg14;
        this.Q = arg15;
        this.R = arg16;
        this.S = arg17;
        this.T = i;
        this.U = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The | 1 is applied to the result of RecomposeScopeImplKt.a(T), so bit 0 of the first int
        // is always set; the value derived from U is passed without it.
        int updateChangedFlags = RecomposeScopeImplKt.a(T) | 1;
        int updateChangedFlags2 = RecomposeScopeImplKt.a(U);
        ComposableLambdaImpl composableLambdaImpl = a;
        composableLambdaImpl.s(b, c, d, f, g, p, r, v, w, x,
                y, z, H, L, M, Q, R, S,
                composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
