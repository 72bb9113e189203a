/*
 * Runs when the user chooses to pay for an offer from main balance. It records a purchase-click
 * event and an Adjust event, then hands the purchase step to the consumer instead of starting it
 * directly. The constructor keeps the analytics manager, offer, consumer, screen state, view model
 * and mutable state; the String argument is accepted but not kept.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.analytics.AdjustAnalyticsServiceKt;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsService;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BalancePurchaseClickHandler implements Function0 {
    public final AnalyticsManager $analyticsManager;
    public final Offer $offer;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $consumer;
    /**
     * Read on each invoke, so the click event carries the EasyPlanState current at click time, not
     * at construction.
     */
    public final State $state$delegate;
    public final PurchaseDetailsViewModel $viewModel;
    public final MutableState $mutableState;

    public BalancePurchaseClickHandler(AnalyticsManager analyticsManager, String str, Offer offer, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumer, State state, PurchaseDetailsViewModel purchaseDetailsViewModel, MutableState mutableState) {
        this.$analyticsManager = analyticsManager;
        this.$offer = offer;
        this.$consumer = autoUserActionConsumer;
        this.$state$delegate = state;
        this.$viewModel = purchaseDetailsViewModel;
        this.$mutableState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both tracking calls run before the purchase step reaches the consumer, so the click is
        // recorded whatever the purchase's outcome.
        PurchaseDetailsScreenKt.trackPurchaseClick(this.$analyticsManager, (EasyPlanState) this.$state$delegate.getValue(), this.$offer, "Main_Balance");
        AnalyticsService.DefaultImpls.trackAdjustEvent(this.$analyticsManager, "5bbbb1", AdjustAnalyticsServiceKt.buildAdjustParams("Balance", ""));
        // The step object gets the view model and the mutable state, so it can act on both once
        // the consumer runs it.
        this.$consumer.consume(new PurchaseDetailsScreenKt$PurchaseDetailsScreen$6$6$1$1(this.$viewModel, this.$mutableState, null));
        return Unit.INSTANCE;
    }
}
