/*
 * Calls one of two LifecycleEffectKt functions again, passing three object slots, a LifecycleOwner
 * and a Function1 kept from construction. It selects `j` when `a` is 0 and `l` for any other
 * value. The two stored ints, the composer and the incoming changed int are appended in that
 * order, and the callee's result is returned as is.
 */
package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class g implements Function2 {
    public final Object b;
    public final Object c;
    public final Object d;
    public final LifecycleOwner f;
    public final Function1 g;
    public final int p;
    public final int r;
    public final int a;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                return LifecycleEffectKt.j(this.b, this.c, this.d, this.f, this.g, this.p, this.r, composer, changed);
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                return LifecycleEffectKt.l(this.b, this.c, this.d, this.f, this.g, this.p, this.r, composer, changed);
            }
        }
    }

    /**
     * The three objects keep their given order in both calls. Any int other than 0 for `kind`
     * selects the `l` branch.
     */
    public g(Object first, Object second, Object third, LifecycleOwner owner, Function1 block, int changed, int changedDefault, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
        this.f = owner;
        this.g = block;
        this.p = changed;
        this.r = changedDefault;
    }
}
