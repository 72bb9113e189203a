/*
 * Builds an action from a view model, an analytics manager and a consumer, and hands it to another
 * consumer's bindAction each time it is invoked as a no-argument Kotlin function.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.graphs;

import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.viewmodel.NewSimOfferRewardsViewModel;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewSimOfferRewardsAction implements Function0 {

    /**
     * Target of bindAction; only this consumer is called directly, while actionConsumer is only
     * passed along into the bound action.
     */
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final NewSimOfferRewardsViewModel viewModel;
    public final AnalyticsManager analyticsManager;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 actionConsumer;

    public NewSimOfferRewardsAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumer, NewSimOfferRewardsViewModel newSimOfferRewardsViewModel, AnalyticsManager analyticsManager, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumer2) {
        this.consumer = autoUserActionConsumer;
        this.viewModel = newSimOfferRewardsViewModel;
        this.analyticsManager = analyticsManager;
        this.actionConsumer = autoUserActionConsumer2;
    }

    @Override
    public final Object invoke() {
        ComposableSingletons$RobiNavGraphExtensionsKt$2 composableSingletons$RobiNavGraphExtensionsKt$2 = ComposableSingletons$RobiNavGraphExtensionsKt$2.INSTANCE;
        // actionConsumer is cast to AutoUserActionConsumer here, so an object that is not of that
        // type would throw ClassCastException; a new action object is built and bound on every
        // call.
        this.consumer.bindAction(new ComposableSingletons$RobiNavGraphExtensionsKt$lambda_2$1$1$1$1(this.viewModel, this.analyticsManager, (AutoUserActionConsumer) this.actionConsumer, null));
        return Unit.INSTANCE;
    }
}
