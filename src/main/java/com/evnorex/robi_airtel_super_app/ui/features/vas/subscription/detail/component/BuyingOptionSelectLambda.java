/*
 * Click callback that reports one buying option. It captures a callback and a VasPackBuyingOption,
 * and when invoked it passes that option to the callback and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component;

import com.evnorex.robi_airtel_super_app.ui.ui_model.VasPackBuyingOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BuyingOptionSelectLambda implements Function0 {
    public final int kind;
    public final Function1 onOptionSelected;
    public final VasPackBuyingOption option;

    public BuyingOptionSelectLambda(Function1 onOptionSelected, VasPackBuyingOption option, int i) {
        this.kind = i;
        this.onOptionSelected = onOptionSelected;
        this.option = option;
    }

    public final Object invoke() {
        // Both branches call onOptionSelected with the same option, so kind does not change the
        // result.
        switch (kind) {
            case 0:
                this.onOptionSelected.invoke(this.option);
                return Unit.INSTANCE;
            default:
                this.onOptionSelected.invoke(this.option);
                return Unit.INSTANCE;
        }
    }
}
