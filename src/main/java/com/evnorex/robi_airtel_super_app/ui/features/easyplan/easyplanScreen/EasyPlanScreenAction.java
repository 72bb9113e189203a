/*
 * Packs three no-argument callbacks into one Function0, chosen by index: 0 and 1 act on an
 * EasyPlanViewModel, and any other index acts on a NavHostController with the EasyScoreGraph
 * route. The target is cast inside invoke, so each index must be paired with a target of the
 * matching type or a ClassCastException is thrown.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EasyPlanScreenAction implements Function0 {

    /**
     * Held as Object because its real type depends on index; a null target skips the call but the
     * case still returns its value.
     */
    public final Object target;
    public final int index;

    public EasyPlanScreenAction(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object target = this.target;
        switch (this.index) {
            case 0:
                EasyPlanViewModel easyPlanViewModel = (EasyPlanViewModel) target;
                if (easyPlanViewModel != null) {
                    easyPlanViewModel.updateFlag(false);
                }
                // Case 0 returns FALSE after clearing the flag, case 1 returns TRUE, and the
                // default returns Unit, so callers must read the result by index.
                return Boolean.FALSE;
            case 1:
                EasyPlanViewModel planViewModel = (EasyPlanViewModel) target;
                if (planViewModel != null) {
                    planViewModel.performAction();
                }
                return Boolean.TRUE;
            default:
                NavHostController navHostController = (NavHostController) target;
                if (navHostController != null) {
                    NavController.u(navHostController, RootRoute.EasyScoreRoutes.EasyScoreGraph.INSTANCE, null, 6);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
