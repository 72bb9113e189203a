/*
 * Wraps three zero-argument behaviours behind Function0, picked by kind. Kinds 0 and 1 run target
 * as a Function0 and return Unit. Any other kind returns the item count of target read as a
 * CsoUiModel.CsoList. The type of target must match kind, or the cast throws a ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso;

import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.CsoUiModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CsoCallbackAction implements Function0 {
    public final int kind;
    public final Object target;

    public CsoCallbackAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                // Reading this static field makes CsoLocationCampaignKt initialize, if it has not
                // yet, before target runs.
                Lazy lazyValue = CsoLocationCampaignKt.lazyCampaignSeed;
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Lazy lazyValue = CsoOfferCardKt.placeholderLazy;
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            default:
                // A CsoList holding 3 items gives Integer 3, and an empty list gives 0.
                return Integer.valueOf(((CsoUiModel.CsoList) ((CsoUiModel) target)).items.size());
        }
    }
}
