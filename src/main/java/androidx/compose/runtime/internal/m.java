/*
 * Holds a ComposableLambdaImpl, eleven object arguments and two ints, and on invoke calls the
 * lambda's l method with the eleven objects in the order b through y. The Composer follows, then
 * the two ints after each passes through RecomposeScopeImplKt.a.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class m implements Function2 {
    public final ComposableLambdaImpl a;
    public final Object b, c, d, f, g, p, r, v, w, x, y;
    public final int z, H;

    public m(ComposableLambdaImpl composableLambdaImpl, Object arg0, Object arg1,
             Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7,
             Object arg8, Object arg9, Object arg10, int i, int i2) {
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
        this.z = i;
        this.H = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only the first derived int gets bit 0 forced on. The one from H is passed exactly as
        // RecomposeScopeImplKt.a returns it.
        int updateChangedFlags = RecomposeScopeImplKt.a(z) | 1;
        int updateChangedFlags2 = RecomposeScopeImplKt.a(H);
        ComposableLambdaImpl composableLambdaImpl = a;
        composableLambdaImpl.l(b, c, d, f, g, p, r, v, w, x, y, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
