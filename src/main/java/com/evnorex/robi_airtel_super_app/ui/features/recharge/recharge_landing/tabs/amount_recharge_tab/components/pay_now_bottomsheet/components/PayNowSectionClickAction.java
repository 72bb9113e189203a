/*
 * Defers the pay-now section's click: invoke wraps the view model, the navigation controller and
 * the route string in a new PayNowSectionKt$PayNowSection$5$1$1 block and passes it to the
 * consumer's bindAction.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components;

import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PayNowSectionClickAction implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final AmountRechargeViewModel viewModel;
    public final NavHostController navController;
    public final String route;

    public PayNowSectionClickAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, AmountRechargeViewModel viewModel, NavHostController navController, String route) {
        this.consumer = consumer;
        this.viewModel = viewModel;
        this.navController = navController;
        this.route = route;
    }

    @Override
    public final Object invoke() {
        // A new block is built on every invoke from the same captured references, with null as its
        // last argument; route is handed over unchanged, null or not.
        PayNowSectionKt$PayNowSection$5$1$1 clickBlock = new PayNowSectionKt$PayNowSection$5$1$1(viewModel, navController, route, null);
        consumer.bindAction(clickBlock);
        // Always returns Unit; nothing from bindAction reaches the caller.
        return Unit.INSTANCE;
    }
}
