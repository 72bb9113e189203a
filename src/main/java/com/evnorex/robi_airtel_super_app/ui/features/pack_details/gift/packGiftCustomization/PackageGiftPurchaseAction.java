/*
 * A callback that registers work with a user-action consumer and runs no work of its own. It keeps
 * a view model, a provisioning request, a nav controller, an offer and a Compose State from
 * construction. On invoke it builds a PackageGiftScreenKt$PackageGiftScreen$3$4$1$1 from those
 * values and passes it to the consumer's bindAction, then returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization;

import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PackageGiftPurchaseAction implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final NavController navController;
    public final Offer offer;
    public final ProvisioningRequest request;
    /**
     * A Compose State that is passed on as is and never read here, so the bound action sees its
     * value at the time it reads it.
     */
    public final State state;
    public final PackageGiftViewModel viewModel;

    public PackageGiftPurchaseAction(
            AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1,
            PackageGiftViewModel packageGiftViewModel,
            ProvisioningRequest provisioningRequest,
            NavController navController,
            Offer offer,
            State state) {
        this.consumer = autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
        this.viewModel = packageGiftViewModel;
        this.request = provisioningRequest;
        this.navController = navController;
        this.offer = offer;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 = this.consumer;
        // Each invoke builds a new action object over the same captured inputs; the trailing null
        // is passed as the last constructor argument.
        autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1.bindAction(new PackageGiftScreenKt$PackageGiftScreen$3$4$1$1(this.viewModel, this.request, this.navController, this.offer, this.state, null));
        return Unit.INSTANCE;
    }
}
