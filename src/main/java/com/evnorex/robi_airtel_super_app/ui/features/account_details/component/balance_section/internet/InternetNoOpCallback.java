/*
 * Accepts one Boolean and returns Unit without acting on it, whatever caseIndex holds.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.internet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InternetNoOpCallback implements Function1 {
    public InternetNoOpCallback(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * The argument is unboxed only for its type, so a null or non-Boolean argument throws before
     * Unit is returned.
     */
    @Override
    public Object invoke(Object obj) {
        int index = caseIndex;
        ((Boolean) obj).booleanValue();

        int singleton = ComposableSingletons$InternetPackItemKt$1.singletonKey;
        switch (index) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    public final int caseIndex;
}
