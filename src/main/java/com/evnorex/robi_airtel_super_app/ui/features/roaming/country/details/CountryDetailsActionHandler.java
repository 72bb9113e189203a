/*
 * Turns an integer choice from the country details screen into a user action. invoke unboxes the
 * argument and gives the consumer a new CountryDetailsScreenKt$CountryDetailsScreen$2$1$1$1 built
 * from the view model and that integer, then returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountryDetailsActionHandler implements Function1 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final CountryDetailsViewModel viewModel;

    public CountryDetailsActionHandler(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, CountryDetailsViewModel viewModel) {
        this.consumer = consumer;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // The argument must be an Integer: another type fails the cast with ClassCastException,
        // and null fails with NullPointerException when unboxed.
        int intValue = ((Integer) arg).intValue();
        this.consumer.bindAction(new CountryDetailsScreenKt$CountryDetailsScreen$2$1$1$1(this.viewModel, intValue, null));
        return Unit.INSTANCE;
    }
}
