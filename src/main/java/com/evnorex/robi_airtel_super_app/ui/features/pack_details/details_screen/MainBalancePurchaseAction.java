/*
 * Handles a purchase from main balance. If the buyer chose to buy for someone else, it only calls
 * onBuyForOthers with null. Otherwise it records a payment event and an add-to-wishlist event,
 * both tagged main_balance. It then binds a purchase action built from the view model, result
 * callback and purchase state to the consumer. The buying-for choice is read at click time, so a
 * selection changed after construction is still respected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.analytics.AdjustAnalyticsServiceKt;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsService;
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainBalancePurchaseAction implements Function0 {
    public final Function1 onBuyForOthers;
    public final AnalyticsManager analyticsManager;
    public final Offer offer;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final MutableState buyingForState;
    public final PackDetailsViewModel viewModel;
    public final Function1 onResult;
    public final MutableState purchaseState;

    /**
     * Two Function1 and two MutableState arguments share their types, so callers must keep the
     * order. The first Function1 is onBuyForOthers and the second is onResult; the first
     * MutableState is buyingForState and the second is purchaseState.
     */
    public MainBalancePurchaseAction(Function1 function1, AnalyticsManager analyticsManager, String str, Offer offer, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1, MutableState mutableState, PackDetailsViewModel packDetailsViewModel, Function1 function12, MutableState mutableState2) {
        this.onBuyForOthers = function1;
        this.analyticsManager = analyticsManager;
        this.offer = offer;
        this.consumer = autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
        this.buyingForState = mutableState;
        this.viewModel = packDetailsViewModel;
        this.onResult = function12;
        this.purchaseState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.onBuyForOthers;
        MutableState mutableState = this.purchaseState;
        MutableState mutableState2 = this.buyingForState;
        // Only OTHERS takes this branch; any other value, including null, goes down the
        // self-purchase path.
        if (((BuyingForType) mutableState2.getValue()) == BuyingForType.OTHERS) {
            function1.invoke(null);
        } else {
            // Both analytics calls come before binding, so they are recorded whether or not the
            // bound purchase later runs or succeeds.
            Bundle bundleCreatePaymentBundle = AdjustAnalyticsServiceKt.createPaymentBundle("main_balance", "");
            AnalyticsManager analyticsManager = this.analyticsManager;
            AnalyticsService.DefaultImpls.trackEvent(analyticsManager, "5bbbb1", bundleCreatePaymentBundle);
            PackDetailsScreenKt.logAddToWishlist(analyticsManager, this.offer, "main_balance");
            PackDetailsScreenKt$PackDetailsScreen$5$7$1$1 packDetailsScreenKt$PackDetailsScreen$5$7$1$1 = new PackDetailsScreenKt$PackDetailsScreen$5$7$1$1(this.viewModel, this.onResult, mutableState, null);
            // The purchase is not started here; it is bound to the consumer, which decides when it
            // runs.
            this.consumer.bindAction(packDetailsScreenKt$PackDetailsScreen$5$7$1$1);
        }
        return Unit.INSTANCE;
    }
}
