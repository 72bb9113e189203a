package com.evnorex.robi_airtel_super_app.ui.features.feedback.add;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of two no-argument actions and always returns Unit; reading the marker is its only
 * effect.
 */
public final class ComposableSingletonLambda implements Function0 {
    // Selects which call site this lambda serves.
    public final int variant;

    public ComposableSingletonLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Only reads the static field; the value is unused.
                int firstMarker = ComposableSingletons$FeedbackPopUp2Kt$2.initMarker;
                return Unit.INSTANCE;
            // Every variant other than 0 lands here, so an unknown value reads the second marker
            // instead of failing.
            default:
                int secondMarker = ComposableSingletons$FeedbackPopUp2Kt$3.initMarker;
                return Unit.INSTANCE;
        }
    }
}
