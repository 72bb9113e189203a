package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Captures no state and always returns Unit, so one instance can serve every caller.
 */
public final class SimDetailContentLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reading the field only forces the singleton class to initialize.
        int i = ComposableSingletons$SimDetailContentKt$1.initToken;
        return Unit.INSTANCE;
    }
}
