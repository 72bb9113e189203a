/*
 * A zero-argument callback that reads the INSTANCE field of
 * ComposableSingletons$CommonRetryDialogKt$1, discards it and returns Unit. Both branches of the
 * switch run the same code, so every caseIndex gives the same result.
 */
package com.evnorex.robi_airtel_super_app.ui.components.commonRetry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommonRetryDialogLambda implements Function0 {
    /**
     * Fixed at construction. Case 0 and every other value take identical paths.
     */
    public final int caseIndex;

    public CommonRetryDialogLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                {
                    // Reading the static INSTANCE field loads and initialises that class on the
                    // first call, even though the value itself is not used.
                    ComposableSingletons$CommonRetryDialogKt$1 singleton = ComposableSingletons$CommonRetryDialogKt$1.INSTANCE;
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposableSingletons$CommonRetryDialogKt$1 singleton = ComposableSingletons$CommonRetryDialogKt$1.INSTANCE;
                    return Unit.INSTANCE;
                }
        }
    }
}
