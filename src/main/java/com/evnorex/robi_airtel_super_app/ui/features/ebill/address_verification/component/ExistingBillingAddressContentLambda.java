/*
 * Reads the int value field of ComposableSingletons$ExistingBillingAddressContentKt$1, discards it
 * and returns Unit, so callers get no result back.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExistingBillingAddressContentLambda implements Function0 {
    @Override
    public final Object invoke() {
        int value = ComposableSingletons$ExistingBillingAddressContentKt$1.value;
        return Unit.INSTANCE;
    }
}
