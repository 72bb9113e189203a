package com.evnorex.robi_airtel_super_app.ui.features.rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handler that ignores its argument, null included, and always returns Unit.
 */
public final class RatingDialogIntegerHandler implements Function1<Integer, Unit> {
    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Integer num) {
        // Only touches the singleton class; the value is not used.
        int marker = ComposableSingletons$RatingDialogKt$1.initMarker;
        return Unit.INSTANCE;
    }
}
