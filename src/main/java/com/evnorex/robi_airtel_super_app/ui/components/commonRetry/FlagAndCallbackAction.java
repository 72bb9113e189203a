/*
 * Runs a callback and sets a Boolean flag through flagSetter, with the mode choosing the order and
 * the value. Mode 0 clears the flag and then calls back. Mode 1 calls back and then sets the flag
 * true. Any other mode calls back and then clears the flag.
 */
package com.evnorex.robi_airtel_super_app.ui.components.commonRetry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlagAndCallbackAction implements Function0 {
    public final int mode;
    public final Function1 flagSetter;
    public final Function0 callback;

    /**
     * The two-argument constructor always produces mode 0.
     */
    public FlagAndCallbackAction(Function0 callback, Function1 flagSetter) {
        this.mode = 0;
        this.flagSetter = flagSetter;
        this.callback = callback;
    }

    public FlagAndCallbackAction(Function0 callback, Function1 flagSetter, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.flagSetter = flagSetter;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The flag is cleared first, so the callback already observes it as false.
                flagSetter.invoke(Boolean.FALSE);
                callback.invoke();
                return Unit.INSTANCE;
            case 1:
                callback.invoke();
                // The flag becomes true only after the callback returns. If the callback throws,
                // the flag is never set.
                flagSetter.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                callback.invoke();
                flagSetter.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
