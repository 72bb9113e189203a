/*
 * Zero-argument Kotlin function whose call reads a static marker of
 * ComposableSingletons$AzanSetDialogKt$1 and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NamazEmptyCallback implements Function0 {
    @Override
    public final Object invoke() {
        int marker = ComposableSingletons$AzanSetDialogKt$1.marker;
        return Unit.INSTANCE;
    }
}
