/*
 * Runs a SelectMemberScreen action through the auto user-action consumer. Each invoke builds a new
 * action bound to the stored view model and nav controller and hands it to consume, which decides
 * when the action runs. Invoking twice submits two separate action objects.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen;

import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectMemberScreenLaunchAction implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final PackShareViewmodel viewModel;
    public final NavHostController navController;

    public SelectMemberScreenLaunchAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, PackShareViewmodel viewModel, NavHostController navController) {
        this.consumer = consumer;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // A fresh action object is built on every call, so nothing carries over from an earlier
        // run.
        SelectMemberScreenKt$SelectMemberScreen$2$1$1 action = new SelectMemberScreenKt$SelectMemberScreen$2$1$1(this.viewModel, this.navController, null);
        this.consumer.consume(action);
        return Unit.INSTANCE;
    }
}
