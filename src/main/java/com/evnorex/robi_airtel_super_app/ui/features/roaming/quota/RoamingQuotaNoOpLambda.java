/*
 * Callback that does nothing observable: it reads a static cacheKey and returns Unit, so it can
 * fill a Function0 slot for the roaming quota content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.quota;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoamingQuotaNoOpLambda implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        int cacheKey = ComposableSingletons$RoamingQuotaContentKt$1.cacheKey;
        return Unit.INSTANCE;
    }
}
