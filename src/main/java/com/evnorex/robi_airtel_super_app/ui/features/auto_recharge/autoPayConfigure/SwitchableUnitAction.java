/*
 * A zero-argument callback that carries an integer selector. Every selector value takes the same
 * path and returns Unit with no other effect.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableUnitAction implements Function0 {
    public final int selector;

    public SwitchableUnitAction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: break;
            default: break;
        }
        return Unit.INSTANCE;
    }
}
