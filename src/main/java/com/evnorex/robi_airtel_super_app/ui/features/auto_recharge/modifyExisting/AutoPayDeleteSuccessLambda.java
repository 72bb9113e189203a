/*
 * Acts as a no-argument function that reads
 * ComposableSingletons$AutoPayDeleteSuccessScreenKt$1.initMarker and returns Unit, taking the same
 * path for every classId.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.modifyExisting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoPayDeleteSuccessLambda implements Function0 {
    public final int classId;

    public AutoPayDeleteSuccessLambda(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The value read is discarded, so the call yields nothing beyond Unit.
                int initMarker = ComposableSingletons$AutoPayDeleteSuccessScreenKt$1.initMarker;
                return Unit.INSTANCE;
            default:
                int initMarker2 = ComposableSingletons$AutoPayDeleteSuccessScreenKt$1.initMarker;
                return Unit.INSTANCE;
        }
    }
}
