/*
 * Applies the opposite of the captured checked flag, either writing it to the view model's
 * isContactNameVisibleState and revalidating, or passing it to a callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components;

import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentMethodToggleAction implements Function1 {
    // 0: target is an AmountRechargeViewModel, otherwise a Function1 callback
    public final int variant;
    public final Object target;
    public final boolean checked;

    public PaymentMethodToggleAction(Object target, int variant, boolean checked) {
        this.variant = variant;
        this.target = target;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        ((Boolean) obj).booleanValue();
        switch (variant) {
            case 0:
                {
                    boolean toggled = !this.checked;
                    AmountRechargeViewModel amountRechargeViewModel = (AmountRechargeViewModel) this.target;
                    amountRechargeViewModel.isContactNameVisibleState.setValue(toggled);
                    // Revalidation is called only after the new value has been written.
                    amountRechargeViewModel.updateWholeValidation();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Boolean toggled = !this.checked;
                    ((Function1) this.target).invoke(toggled);
                    return Unit.INSTANCE;
                }
        }
    }
}
