package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that returns Unit without calling anything else.
 */
public final class NewSimOfferNoOpAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int key0 = ComposableSingletons$NewSimOfferDashBoardCardKt$1.key0;
        return Unit.INSTANCE;
    }
}
