/*
 * Holds a ComposableLambdaImpl with fourteen argument values and two int flag words, and on invoke
 * with a Composer forwards all fourteen values to the lambda's o in constructor order, followed by
 * the Composer and the two derived flag words.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class b_2 implements Function2 {
    /**
     * M keeps changedFlags and Q changedDefaultFlags; unlike in a_2, L here holds the fourteenth
     * argument, so these letters do not mean the same thing across the sibling classes.
     */
    public final int M;
    public final int Q;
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
    public final Object L;


    public b_2(ComposableLambdaImpl composableLambda, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10, Object arg11, Object arg12, Object arg13, int changedFlags, int changedDefaultFlags) {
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
        this.L = arg13;
        this.M = changedFlags;
        this.Q = changedDefaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The first flag word gets bit 0 forced on after RecomposeScopeImplKt.a, so a result of 4
        // goes in as 5; the second is passed exactly as a returns it.
        this.a.o(this.b, this.c, this.d, this.f, this.g, this.p, this.r, this.v, this.w, this.x, this.y, this.z, this.H, this.L, composer, RecomposeScopeImplKt.a(this.M) | 1, RecomposeScopeImplKt.a(this.Q));
        return Unit.INSTANCE;
    }
}
