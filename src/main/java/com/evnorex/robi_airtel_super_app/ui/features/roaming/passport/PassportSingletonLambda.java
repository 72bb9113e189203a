/*
 * Maps an integer selector to a no-argument action. Its only effect is loading one of three
 * composable singleton classes, and it returns Unit in every case.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PassportSingletonLambda implements Function0 {
    /**
     * 0 reads the fetch-content $stable, 1 the info-content $stable, and 2 the submission-screen
     * INSTANCE; any other value does nothing.
     */
    public final int selector;

    public PassportSingletonLambda(final int selector) {
        this.selector = selector;
    }

    // Each case only touches a composable singleton so that its class gets initialized.
    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                int stable = ComposableSingletons$PassportFetchContentKt$1.$stable;
                return Unit.INSTANCE;
            }
            case 1: {
                int stable = ComposableSingletons$PassportInfoContentKt$1.$stable;
                return Unit.INSTANCE;
            }
            case 2: {
                ComposableSingletons$PassportInfoSubmissionScreenKt$1 singleton = ComposableSingletons$PassportInfoSubmissionScreenKt$1.INSTANCE;
                return Unit.INSTANCE;
            }
            // Selector 3 and any unlisted value, negatives included, return Unit with no side
            // effect.
            case 3:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
