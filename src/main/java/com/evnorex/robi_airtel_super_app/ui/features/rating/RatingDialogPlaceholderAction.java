package com.evnorex.robi_airtel_super_app.ui.features.rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback with no effect beyond class loading; it always returns Unit.
 */
public final class RatingDialogPlaceholderAction implements Function0<Unit> {
    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Only touches the singleton class; the value is not used.
        int marker = ComposableSingletons$RatingDialogKt$1.initMarker;
        return Unit.INSTANCE;
    }
}
