/*
 * Callback that receives a RechargeInitiateRequest for a gift purchase and does not run it
 * directly. It wraps the request, the view model, the nav controller and the gift, offer, purchase
 * and error states into a giftToPurchase action object, then gives that action to the consumer's
 * bindAction. The constructor only stores its seven arguments, and all the work happens in invoke,
 * which returns Unit each time.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftPurchaseHandler implements Function1 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final PackDetailsViewModel viewModel;
    public final NavHostController navController;
    /**
     * The four state holders are not read in this class; invoke forwards them to the action it
     * builds.
     */
    public final MutableState giftState;
    public final State offerState;
    public final MutableState purchaseState;
    public final MutableState errorState;

    public GiftPurchaseHandler(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1, PackDetailsViewModel packDetailsViewModel, NavHostController navHostController, MutableState mutableState, State state, MutableState mutableState2, MutableState mutableState3) {
        this.consumer = autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
        this.viewModel = packDetailsViewModel;
        this.navController = navHostController;
        this.giftState = mutableState;
        this.offerState = state;
        this.purchaseState = mutableState2;
        this.errorState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-RechargeInitiateRequest argument throws ClassCastException here, while a null
        // argument passes the cast and is forwarded as null.
        RechargeInitiateRequest rechargeInitiateRequest = (RechargeInitiateRequest) obj;
        State state = this.offerState;
        PackDetailsViewModel packDetailsViewModel = this.viewModel;
        MutableState mutableState = this.errorState;
        NavHostController navHostController = this.navController;
        MutableState mutableState2 = this.purchaseState;
        MutableState mutableState3 = this.giftState;
        // The argument order has to match that action's constructor: the request comes after the
        // controller, and the gift state comes before the offer state. The trailing null is its
        // final argument.
        PackDetailsScreenKt$PackDetailsScreen$giftToPurchase$1$1$1 packDetailsScreenKt$PackDetailsScreen$giftToPurchase$1$1$1 = new PackDetailsScreenKt$PackDetailsScreen$giftToPurchase$1$1$1(packDetailsViewModel, navHostController, rechargeInitiateRequest, mutableState3, state, mutableState2, mutableState, null);
        // The action is only bound here, not run; when and whether it runs is decided by the
        // consumer.
        this.consumer.bindAction(packDetailsScreenKt$PackDetailsScreen$giftToPurchase$1$1$1);
        return Unit.INSTANCE;
    }
}
