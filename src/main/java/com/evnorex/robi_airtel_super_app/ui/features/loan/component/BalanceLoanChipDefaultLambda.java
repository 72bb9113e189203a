/*
 * No-argument callback whose only work is a static field read; it returns Unit on every call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Empty callback; it only touches the composable singleton.
public final class BalanceLoanChipDefaultLambda implements Function0 {
    @Override
    public final Object invoke() {
        // Reading INSTANCE initializes that singleton class on the first call if it is not already
        // loaded. The local is otherwise unused.
        ComposableSingletons$BalanceLoanChipKt$2 composableSingletons$BalanceLoanChipKt$2 = ComposableSingletons$BalanceLoanChipKt$2.INSTANCE;
        return Unit.INSTANCE;
    }
}
