/*
 * Supplies a zero-argument Kotlin function whose call has no effect and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// A callback that does nothing.
public final class GoonGoonEmptyCallback implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
