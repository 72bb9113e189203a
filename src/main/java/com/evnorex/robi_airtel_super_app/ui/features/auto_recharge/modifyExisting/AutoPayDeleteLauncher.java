/*
 * Starts deleting an auto-pay entry when invoked. The function captures a consumer, the list view
 * model and the item, and each call hands the consumer a new action object built from the view
 * model and the item.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.modifyExisting;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoPayDeleteLauncher implements Function0 {
    /**
     * Receives the action on each invocation; the launcher does nothing else with it.
     */
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final AutoRechargeListViewModel viewModel;
    public final AutoPayItem autoPayItem;

    public AutoPayDeleteLauncher(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, AutoRechargeListViewModel viewModel, AutoPayItem autoPayItem) {
        this.consumer = consumer;
        this.viewModel = viewModel;
        this.autoPayItem = autoPayItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A fresh action is built on each call, so invoking twice binds two separate actions for
        // the same item.
        this.consumer.bindAction(new AutoPayModifyExistingScreenKt$AutoPayModifyExistingScreen$autoPayModifyDeleteBottomSheet$1$1$1(this.viewModel, this.autoPayItem, null));
        return Unit.INSTANCE;
    }
}
