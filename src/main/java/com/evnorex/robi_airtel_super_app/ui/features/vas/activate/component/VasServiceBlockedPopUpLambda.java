package com.evnorex.robi_airtel_super_app.ui.features.vas.activate.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Its only effect is the read of the marker field below. It always returns Unit.
 */
public final class VasServiceBlockedPopUpLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Touches the composable singleton holder so that it gets initialized.
        int marker = ComposableSingletons$VasServiceBlockedPopUpContentKt$2.marker;
        return Unit.INSTANCE;
    }
}
