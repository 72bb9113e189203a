package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that only forces the fail screen's composable singletons to load, then returns Unit.
 */
public final class FailScreenContentLambda implements Function0 {
    @Override
    public final Object invoke() {
        // Reading the field triggers initialization of the singleton class.
        int marker = ComposableSingletons$RoamingBalanceTransferFailScreenKt$2.initMarker;
        return Unit.INSTANCE;
    }
}
