/*
 * A no-argument callback that hands the captured PaymentOption to the captured onSelect function
 * and returns Unit, ignoring whatever onSelect returns.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen;

import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentOptionAction implements Function0 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ PaymentOption option;

    @Override
    public final Object invoke() {
        // Both branches make the same call, so any variant value gives the same behaviour.
        switch (this.variant) {
            case 0: {
                this.onSelect.invoke(this.option);
                return Unit.INSTANCE;
            }
            default: {
                this.onSelect.invoke(this.option);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Arguments come as callback, option, then variant; all three are stored unchanged and read on
     * every later invoke.
     */
    public /* synthetic */ PaymentOptionAction(Function1 function1, PaymentOption paymentOption, int variant) {
        this.variant = variant;
        this.onSelect = function1;
        this.option = paymentOption;
    }
}
