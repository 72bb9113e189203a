/*
 * Calls one of two LifecycleEffectKt functions again, passing two object slots, a LifecycleOwner
 * and a Function1 kept from construction. It calls `k` when `a` is 0 and `b` for any other value.
 * The stored ints `g` and `p` travel unchanged with the composer and the incoming changed int, and
 * the callee's result is returned.
 */
package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class f_2 implements Function2 {
    public final Object b;
    public final Object c;
    public final LifecycleOwner d;
    public final Function1 f;
    public final int g;
    public final int p;
    public final int a;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                return LifecycleEffectKt.k(this.b, this.c, this.d, this.f, this.g, this.p, composer, changed);
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                return LifecycleEffectKt.b(this.b, this.c, this.d, this.f, this.g, this.p, composer, changed);
            }
        }
    }

    /**
     * Both branches pass the fields as `b`, `c`, `d`, `f`, `g`, `p`, so `first` and `second` must
     * already be in the callee's argument order.
     */
    public f_2(Object first, Object second, LifecycleOwner owner, Function1 block, int changed, int changedDefault, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = owner;
        this.f = block;
        this.g = changed;
        this.p = changedDefault;
    }
}
