/*
 * Turns the value held in a Compose MutableState into one navigation step on a NavHostController.
 * The int kind picks the step when invoke() runs. Kind 0 stores a Boolean result in saved state
 * and pops the back stack. Kind 1 opens the recharge landing route for a total bill payment with
 * the bill amount rounded up. Any other kind opens the roaming payment route with that amount as
 * text. The state is read only inside invoke(), so each call sees its current value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype;
import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RoamingRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Navigation actions on a state and a nav controller; kind selects which one invoke() runs. */
public final class BillActionFunction implements Function0 {

    /**
     * 0 and 1 pick their own cases; every other value, including the 2 that the two-argument
     * constructor sets, runs the roaming branch.
     */
    public final int kind;

    public final NavHostController navController;

    /**
     * Must hold a Boolean for kind 0 and a Bill or null for the other kinds, or the cast in
     * invoke() throws ClassCastException.
     */
    public final MutableState state;

    public BillActionFunction(MutableState state, NavHostController navController) {
        this.kind = 2;
        this.state = state;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A null value makes the unboxing on the next line throw NullPointerException
                // before anything is stored.
                Boolean isDeleteSuccess = (Boolean) this.state.getValue();
                isDeleteSuccess.booleanValue();
                // The flag is stored under "isComplainUpdated" before popBackStack() is called, so
                // it is already in place when it runs.
                NavHelpersKt.setSavedStateValue(this.navController, "isComplainUpdated", isDeleteSuccess);
                // Returns the boxed boolean from popBackStack() rather than Unit, unlike the other
                // two branches.
                return this.navController.popBackStack();
            case 1:
                Integer num = null;
                Bill bill = (Bill) this.state.getValue();
                Number amount = bill != null ? bill.getAmount() : null;
                Rechargetype rechargetype = Rechargetype.paybill_total;
                if (amount != null) {
                    float floatValue = amount.floatValue();
                    // A zero amount leaves num null, so no amount is passed on; otherwise it is
                    // rounded up, so 12.3 gives 13.
                    num = floatValue == 0.0f ? null : Integer.valueOf((int) ((float) Math.ceil(floatValue)));
                }
                this.navController.navigate(new RechargeRoute.RechargeLandingRoute(new RechargeLandingDataModel(null, num, null, rechargetype, null)), null, null);
                return Unit.INSTANCE;
            default:
                Bill roamingBill = (Bill) this.state.getValue();
                Float roamingAmount = roamingBill != null ? roamingBill.getAmount() : null;
                // Math.ceil yields a double, so 12.3 becomes the text "13.0"; a null bill or
                // amount gives an empty string.
                String amountText = roamingAmount == null ? "" : String.valueOf(Math.ceil(roamingAmount.floatValue()));
                this.navController.navigate(new RoamingRoute.PaymentInitiatorRoute(amountText), null, null);
                return Unit.INSTANCE;
        }
    }

    public BillActionFunction(NavHostController navController, MutableState state, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.state = state;
    }
}
