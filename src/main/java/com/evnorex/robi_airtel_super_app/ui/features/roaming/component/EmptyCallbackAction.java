/*
 * A no-argument callback whose invoke only reads a static field of
 * ComposableSingletons$CountryAndCurrencySelectionCardKt$1 and returns Unit, with no other visible
 * effect.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyCallbackAction implements Function0 {
    public final int mode;

    public EmptyCallbackAction(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any mode value takes the same path as mode 0.
        switch (this.mode) {
            case 0:
                int value = ComposableSingletons$CountryAndCurrencySelectionCardKt$1.$updated;
                return Unit.INSTANCE;
            default:
                int otherValue = ComposableSingletons$CountryAndCurrencySelectionCardKt$1.$updated;
                return Unit.INSTANCE;
        }
    }
}
