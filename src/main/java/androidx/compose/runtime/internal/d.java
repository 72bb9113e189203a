/*
 * Holds a ComposableLambdaImpl, ten argument values and one int flag word, and on invoke with a
 * Composer calls the lambda's k with those values, the Composer and two flag words derived from
 * that single int.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class d implements Function2 {
    public final int y;
    public final ComposableLambdaImpl a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object f;
    public final Object g;
    public final Object p;
    public final Object r;
    public final Object v;
    public final Object w;
    public final Object x;

    public d(ComposableLambdaImpl composableLambda, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, int changedFlags) {
        this.a = composableLambda;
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
        this.y = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Both flag positions come straight from y without RecomposeScopeImplKt.a: with y = 6, k
        // receives 7 and then 6.
        this.a.k(this.b, this.c, this.d, this.f, this.g, this.p, this.r, this.v, this.w, this.x, composer, this.y | 1, this.y);
        return Unit.INSTANCE;
    }
}
