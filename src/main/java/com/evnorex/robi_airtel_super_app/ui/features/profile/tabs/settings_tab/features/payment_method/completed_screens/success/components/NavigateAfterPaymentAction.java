/*
 * Callback with no arguments. On each invoke() it passes $scope, two nulls, a new
 * NagadSuccessContentKt$NagadSuccessContent$1$5$2$1$1 holding $navController, and 3 to
 * BuildersKt.c, then returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.success.components;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateAfterPaymentAction implements Function0 {
    public final CoroutineScope $scope;
    public final NavHostController $navController;

    public NavigateAfterPaymentAction(CoroutineScope coroutineScope, NavHostController navHostController) {
        this.$scope = coroutineScope;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke() {
        // A new object is built per call, so repeated invocations never share one instance.
        BuildersKt.c(this.$scope, null, null, new NagadSuccessContentKt$NagadSuccessContent$1$5$2$1$1(this.$navController, null), 3);
        return Unit.INSTANCE;
    }
}
