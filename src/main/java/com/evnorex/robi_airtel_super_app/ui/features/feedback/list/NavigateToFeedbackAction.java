/*
 * Holds a NavHostController and, when invoked with no arguments, passes it to NavController.u
 * along with CustomerServiceRoute.FeedbackRoute.INSTANCE, null and 6. It then returns Unit, the
 * value a Kotlin Function0 caller expects.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.list;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToFeedbackAction implements Function0 {

    public final NavHostController navController;


    public NavigateToFeedbackAction(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        NavController.u(this.navController, CustomerServiceRoute.FeedbackRoute.INSTANCE, null, 6);
        return Unit.INSTANCE;
    }
}
