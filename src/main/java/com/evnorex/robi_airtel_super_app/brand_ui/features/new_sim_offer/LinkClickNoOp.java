/*
 * Serves as a Link click callback: it casts its argument to Link, reads a composable-singleton key
 * and returns Unit, and the link plays no part in the result.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkClickNoOp implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Link it = (Link) obj;
        int key0 = ComposableSingletons$NewSimOfferDashBoardCardKt$1.key0;
        return Unit.INSTANCE;
    }
}
