/*
 * Zero-argument callback whose captured object means different things depending on the mode. In
 * mode 0 it is a State holding LoanDetails, and invoke returns whether that value is non-null. In
 * any other mode it is a NavHostController, and invoke passes the terms and conditions route to
 * NavController.u.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase;

import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EasyPlanRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoanCheckOrTermsAction implements Function0 {
    // 0: reports whether loan details are present, otherwise: opens the terms and conditions
    public final int mode;
    /**
     * Its runtime type must match the mode; a mismatch fails with ClassCastException at the cast
     * in invoke.
     */
    public final Object $loanDetails;

    public LoanCheckOrTermsAction(Object obj, int mode) {
        this.mode = mode;
        this.$loanDetails = obj;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Returns a Boolean rather than Unit; example: a State holding null gives false.
                return (LoanDetails) ((State) this.$loanDetails).getValue() != null;
            default:
                {
                    EasyPlanRoute.TermsAndConditionRoutes routes = EasyPlanRoute.TermsAndConditionRoutes.INSTANCE;
                    NavController.u((NavHostController) this.$loanDetails, routes, null, 6);
                    return Unit.INSTANCE;
                }
        }
    }
}
