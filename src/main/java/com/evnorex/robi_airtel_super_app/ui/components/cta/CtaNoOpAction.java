/*
 * A zero-argument callback that returns Unit for every caseIndex. Cases 0 to 2 first read the
 * $stable field of one of three ComposableSingletons classes (outlined, secondary, secondary
 * text), which loads and initialises that class on first use. Cases 3 to 5 and all others do
 * nothing else.
 */
package com.evnorex.robi_airtel_super_app.ui.components.cta;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CtaNoOpAction implements Function0 {
    public final int caseIndex;

    public CtaNoOpAction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                {
                    // The value read is discarded; only the access to the class has any effect.
                    int stable = ComposableSingletons$OutlinedCtaKt$1.$stable;
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int stable = ComposableSingletons$SecondaryCtaKt$1.$stable;
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int stable = ComposableSingletons$SecondaryTextCtaKt$1.$stable;
                    return Unit.INSTANCE;
                }
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
