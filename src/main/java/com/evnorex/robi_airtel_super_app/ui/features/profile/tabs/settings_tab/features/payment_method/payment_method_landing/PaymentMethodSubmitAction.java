/*
 * Callback with no arguments that reads the $isSubmitting$delegate flag and chooses between two
 * outcomes. If the flag is set, it shows a short please-wait toast. If not, it binds a new
 * PaymentMethodLandingScreenKt$PaymentMethodLandingScreen$5$1$1$1 on $consumer. That action
 * receives the view model, the chosen item, $userActionConsumer cast to AutoUserActionConsumer,
 * and both item state holders, so the same states stay shared between this callback and the bound
 * action.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.R;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.Item;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Submits the selected payment method, or the fallback item when none is
 * selected; while a submission is running only a toast is shown.
 */
public final class PaymentMethodSubmitAction implements Function0 {
    public final Context $context;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $consumer;
    public final MutableState $isSubmitting$delegate;
    public final MutableState $selectedItem$delegate;
    public final MutableState $fallbackItem$delegate;
    public final PaymentMethodLandingViewModel $viewModel;
    /**
     * This field is kept apart from $consumer: $consumer receives the bound action, while this one
     * is passed into that action as a constructor argument.
     */
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $userActionConsumer;

    public PaymentMethodSubmitAction(Context context, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumer, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, PaymentMethodLandingViewModel paymentMethodLandingViewModel, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumer2) {
        this.$context = context;
        this.$consumer = autoUserActionConsumer;
        this.$isSubmitting$delegate = mutableState;
        this.$selectedItem$delegate = mutableState2;
        this.$fallbackItem$delegate = mutableState3;
        this.$viewModel = paymentMethodLandingViewModel;
        this.$userActionConsumer = autoUserActionConsumer2;
    }

    @Override
    public final Object invoke() {
        // The state value is cast to Boolean and unboxed, so the state must hold a non-null
        // Boolean when the callback runs. The flag is only read here, never written.
        if (((Boolean) this.$isSubmitting$delegate.getValue()).booleanValue()) {
            Toast.makeText(this.$context, R.string.please_wait, Toast.LENGTH_SHORT).show();
        } else {
            // Worked cases: selected null with fallback X gives X. Selected Y gives Y whatever the
            // fallback holds. Both null passes null on to the action.
            Item item = (Item) this.$selectedItem$delegate.getValue();
            if (item == null) {
                item = (Item) this.$fallbackItem$delegate.getValue();
            }
            // A new action object is created on each call. The final null is its last constructor
            // argument.
            this.$consumer.bindAction(new PaymentMethodLandingScreenKt$PaymentMethodLandingScreen$5$1$1$1(this.$viewModel, item, (AutoUserActionConsumer) this.$userActionConsumer, this.$selectedItem$delegate, this.$fallbackItem$delegate, null));
        }
        // Both branches return Unit, so the caller cannot tell whether the toast was shown or an
        // action was bound.
        return Unit.INSTANCE;
    }
}
