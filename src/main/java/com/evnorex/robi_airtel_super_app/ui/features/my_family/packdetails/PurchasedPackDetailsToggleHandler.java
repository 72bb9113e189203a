/*
 * A one-argument callback that takes a Boolean and, on each call, passes a new
 * PurchasedPackDetails action built from the captured view model to the consumer. A non-Boolean
 * argument fails the cast before any action is built.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.packdetails;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchasedPackDetailsToggleHandler implements Function1 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final PurchasedPackDetailsViewModel viewModel;

    public PurchasedPackDetailsToggleHandler(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer,
            PurchasedPackDetailsViewModel viewModel) {
        this.consumer = consumer;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        // The toggled value is not passed on; the action only captures the view model
        PurchasedPackDetailsKt$PurchasedPackDetails$2$1$1$1$1$1$1$1$1$1$1 lambda = new PurchasedPackDetailsKt$PurchasedPackDetails$2$1$1$1$1$1$1$1$1$1$1(this.viewModel, null); 
        
        // Repeated toggles each hand bindAction a separate action instance; none is reused.
        this.consumer.bindAction(lambda);

        // Function1 requires a return value, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
