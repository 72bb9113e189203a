/*
 * Dispatches a purchase action by PaymentOption type and returns Unit. A Recharge, RechargeOnly or
 * BalanceRecharge option reads the RechargeSectionControl from the shared MutableState and runs
 * its onRecharge callback. Every other option runs fallbackAction. Mode 0 and every other mode
 * follow this same decision.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.components.RechargeSectionControl;
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentOptionAction implements Function0 {
    public final int mode;
    public final PaymentOption option;
    public final Function0 fallbackAction;
    /**
     * Read only when invoke runs, so it uses whatever recharge section has been stored there by
     * then, or null.
     */
    public final MutableState rechargeSectionState;

    public PaymentOptionAction(PaymentOption paymentOption, Function0 function0, MutableState mutableState, int i) {
        this.mode = i;
        this.option = paymentOption;
        this.fallbackAction = function0;
        this.rechargeSectionState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                if ((this.option instanceof PaymentOption.Balance) || (this.option instanceof PaymentOption.RechargeOnly) || !(this.option instanceof PaymentOption.BalanceRecharge)) {
                }
                // Example: a BalanceRecharge option takes this branch and never reaches
                // fallbackAction, while a Balance option matches none of the three checks and goes
                // to fallbackAction.
                if ((this.option instanceof PaymentOption.Recharge) || (this.option instanceof PaymentOption.RechargeOnly) || (this.option instanceof PaymentOption.BalanceRecharge)) {
                    RechargeSectionControl rechargeSectionControl = (RechargeSectionControl) this.rechargeSectionState.getValue();
                    Function0 function0;
                    // If no RechargeSectionControl is stored, or it has no onRecharge callback,
                    // the call does nothing; fallbackAction is not run in its place.
                    if (rechargeSectionControl == null || (function0 = rechargeSectionControl.getOnRecharge()) == null) {
                        break;
                    }
                    function0.invoke();
                } else {
                    this.fallbackAction.invoke();
                    break;
                }
                break;
            default:
                // Same three-type test as mode 0, so the mode value does not change which action
                // runs.
                if ((this.option instanceof PaymentOption.Recharge) || (this.option instanceof PaymentOption.RechargeOnly) || (this.option instanceof PaymentOption.BalanceRecharge)) {
                    RechargeSectionControl rechargeSectionControl2 = (RechargeSectionControl) this.rechargeSectionState.getValue();
                    Function0 function02;
                    if (rechargeSectionControl2 == null || (function02 = rechargeSectionControl2.getOnRecharge()) == null) {
                        break;
                    }
                    function02.invoke();
                } else {
                    this.fallbackAction.invoke();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
