/*
 * Wraps one no-argument action together with an integer selector. When invoked, it runs that
 * action once and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PassportInvokeAction implements Function0 {
    public final Function0 $action;
    /**
     * The selector is stored but does not change behaviour: cases 0, 1, 2 and default all take the
     * same path, so any int value gives the same result.
     */
    public final int selector;

    public PassportInvokeAction(Function0 function0, int selector) {
        this.selector = selector;
        this.$action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.$action.invoke();
                return Unit.INSTANCE;
            default:
                this.$action.invoke();
                return Unit.INSTANCE;
        }
    }
}
