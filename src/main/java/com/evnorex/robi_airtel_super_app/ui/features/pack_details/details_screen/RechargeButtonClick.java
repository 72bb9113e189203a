/*
 * Click handler for the buy button. It logs the click, then chooses between purchasing and
 * recharging based on the selected payment option. Any option outside the four recharge kinds
 * calls onPurchase directly. A recharge kind calls the recharge section's onRecharge, unless
 * skipRecharge is set, in which case onPurchase runs instead.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;
import com.evnorex.robi_airtel_super_app.ui.components.RechargeSectionControl;
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RechargeButtonClick implements Function0 {
    public final PaymentOption paymentOption;
    public final boolean skipRecharge;
    public final Function0 onPurchase;
    public final MutableState rechargeSectionControl;

    public RechargeButtonClick(PaymentOption paymentOption, boolean z, Function0 function0, MutableState mutableState) {
        this.paymentOption = paymentOption;
        this.skipRecharge = z;
        this.onPurchase = function0;
        this.rechargeSectionControl = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ExtensionsKt.logMessage("Clicked", "Button");
        PaymentOption paymentOption = this.paymentOption;
        boolean isRecharge = paymentOption instanceof PaymentOption.Recharge;
        Function0 function0 = this.onPurchase;
        // The four checked kinds are Recharge, RechargeOnly, BalanceRecharge and RechargePoints; a
        // null paymentOption matches none of them and goes straight to onPurchase.
        if (!isRecharge && !(paymentOption instanceof PaymentOption.RechargeOnly) && !(paymentOption instanceof PaymentOption.BalanceRecharge)
                && !(paymentOption instanceof PaymentOption.RechargePoints)) {
            function0.invoke();
        } else if (!this.skipRecharge) {
            // Recharge options hand the click to the recharge section first
            RechargeSectionControl rechargeSectionControl = (RechargeSectionControl) this.rechargeSectionControl.getValue();
            // If the recharge section control or its onRecharge is null, the click does nothing
            // beyond the log.
            if (rechargeSectionControl != null) {
                Function0 function02 = rechargeSectionControl.onRecharge;
                if (function02 != null) {
                    function02.invoke();
                }
            }
        } else {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
