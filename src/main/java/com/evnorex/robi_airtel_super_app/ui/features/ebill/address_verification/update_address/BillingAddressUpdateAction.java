/*
 * Runs an address-update action through a shared consumer. Each invoke builds a new
 * BillingAddressUpdateScreenKt$BillingAddressUpdateScreen$4$2$1$1$1$1 from the stored view model
 * and null, then hands it to the consumer's bindAction. Nothing else runs in invoke itself, and it
 * always returns Unit. Both fields are set once in the constructor and never reassigned.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.update_address;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BillingAddressUpdateAction implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final BillingAddressViewModel viewModel;

    public BillingAddressUpdateAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1, BillingAddressViewModel billingAddressViewModel) {
        this.consumer = autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
        this.viewModel = billingAddressViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A fresh object is built on every call, so repeated invocations each bind their own
        // instance instead of reusing one.
        this.consumer.bindAction(new BillingAddressUpdateScreenKt$BillingAddressUpdateScreen$4$2$1$1$1$1(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
