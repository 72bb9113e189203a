/*
 * Submits a ShareConfirmationScreen action to the auto user-action consumer when invoked. Each
 * call builds a new action bound to the stored view model and nav controller and passes it to
 * consume, which decides when the action runs. The action type belongs to ShareConfirmationScreen,
 * even though this class sits in the shared-pack-info package.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.shared_pack_info_screen;

import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SharedPackInfoLaunchAction implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final PackShareViewmodel viewModel;
    public final NavHostController navController;

    public SharedPackInfoLaunchAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, PackShareViewmodel viewModel, NavHostController navController) {
        this.consumer = consumer;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        ShareConfirmationScreenKt$ShareConfirmationScreen$1$1$1$2$1$1$1 action = new ShareConfirmationScreenKt$ShareConfirmationScreen$1$1$1$2$1$1$1(this.viewModel, this.navController, null);
        this.consumer.consume(action);
        return Unit.INSTANCE;
    }
}
