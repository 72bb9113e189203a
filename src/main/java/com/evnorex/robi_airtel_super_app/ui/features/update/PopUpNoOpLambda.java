/*
 * invoke returns Unit for every classId. For classId 0 and 1 it first reads singletonId from
 * ComposableSingletons$ForceUpdatePopUpKt$1 and ComposableSingletons$UpdatePopUpKt$1 respectively,
 * and all other values do nothing else.
 */
package com.evnorex.robi_airtel_super_app.ui.features.update;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopUpNoOpLambda implements Function0 {
    public final int classId;

    public PopUpNoOpLambda(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // Touches the singleton so its class gets initialized.
                int singletonId = ComposableSingletons$ForceUpdatePopUpKt$1.singletonId;
                return Unit.INSTANCE;
            }
            case 1: {
                int singletonId = ComposableSingletons$UpdatePopUpKt$1.singletonId;
                return Unit.INSTANCE;
            }
            // Case 2 and the default branch behave the same, so any classId other than 0 or 1 only
            // returns Unit.
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
