/*
 * Ignores a Boolean argument and returns Unit. Unboxing the argument throws if it is null or is
 * not a Boolean.
 */
package com.evnorex.robi_airtel_super_app.ui.components.commonRetry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanNoOpConsumer implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
