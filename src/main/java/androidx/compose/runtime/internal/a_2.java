/*
 * Holds a ComposableLambdaImpl with thirteen argument values and two int flag words, and when
 * invoked with a Composer replays them as one call to the lambda's n method. Every field is final
 * and only invoke reads them, so each invoke repeats an identical call and returns Unit.INSTANCE.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2 {
    /**
     * L keeps the constructor's changedFlags and M its changedDefaultFlags; both reach n only
     * through RecomposeScopeImplKt.a, and the first also gets bit 0 forced on.
     */
    public final int L;
    public final int M;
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
    public final Object y;
    public final Object z;
    public final Object H;


    public a_2(ComposableLambdaImpl composableLambda, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, int changedFlags, int changedDefaultFlags) {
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
        this.y = arg10;
        this.z = arg11;
        this.H = arg12;
        this.L = changedFlags;
        this.M = changedDefaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // A non-Composer first argument throws ClassCastException; the Integer second argument is
        // unboxed and discarded, so a null there throws NullPointerException.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        this.a.n(this.b, this.c, this.d, this.f, this.g, this.p, this.r, this.v, this.w, this.x, this.y, this.z, this.H, composer, RecomposeScopeImplKt.a(this.L) | 1, RecomposeScopeImplKt.a(this.M));
        return Unit.INSTANCE;
    }
}
