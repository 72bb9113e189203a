/*
 * Calls one of two LifecycleEffectKt functions again on recomposition, with an argument array, a
 * LifecycleOwner, a Function1 and two ints kept from construction. `a` = 0 selects `r` and any
 * other value selects `h`. Both also get the composer and the incoming changed int, and their
 * result is returned unchanged.
 */
package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class e implements Function2 {
    public final Object[] b;
    public final LifecycleOwner c;
    public final Function1 d;
    public final int f;
    public final int g;
    public final int a;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0: {
                Composer composer = (Composer)composerArg;
                // Unlike most kinds in `d`, the incoming mask is forwarded as received, alongside
                // the stored `f`, rather than rebuilt.
                int changed = ((Number)changedArg).intValue();
                return LifecycleEffectKt.r(this.b, this.c, this.d, this.f, this.g, composer, changed);
            }
            default: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                return LifecycleEffectKt.h(this.b, this.c, this.d, this.f, this.g, composer, changed);
            }
        }
    }

    public e(Object[] args, LifecycleOwner owner, Function1 block, int changed, int changedDefault, int kind) {
        this.a = kind;
        this.b = args;
        this.c = owner;
        this.d = block;
        this.f = changed;
        this.g = changedDefault;
    }
}
