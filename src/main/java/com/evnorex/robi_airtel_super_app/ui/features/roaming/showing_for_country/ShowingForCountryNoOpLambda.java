/*
 * Callback that does nothing observable, whatever its variant: it reads a static cacheKey and
 * returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.showing_for_country;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowingForCountryNoOpLambda implements Function0<Unit> {
    public final int variant;

    public ShowingForCountryNoOpLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Unit invoke() {
        // Variant 0 and every other value share one path, so the stored variant has no effect.
        switch (this.variant) {
            case 0:
            default:
                int cacheKey = ComposableSingletons$ShowingForCountryCardKt$1.cacheKey;
                return Unit.INSTANCE;
        }
    }
}
