/*
 * Zero-argument callback that reads a static marker from ComposableSingletons$PackBenefitsCardKt$2
 * into a local and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PackBenefitsCardLambda implements Function0 {
    @Override
    public final Object invoke() {
        int initMarker = ComposableSingletons$PackBenefitsCardKt$2.initMarker;
        return Unit.INSTANCE;
    }
}
