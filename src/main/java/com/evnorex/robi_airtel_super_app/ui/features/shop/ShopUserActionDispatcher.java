/*
 * Hands a screen-specific action to a user-action consumer when invoked. Kind 0 builds the brand
 * screen's action from a ShopBrandViewModel and the stored state. Any other kind builds the main
 * shop screen's action from a ShopViewModel. Each call binds a fresh action object and returns
 * Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopUserActionDispatcher implements Function0 {

    public final int kind;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 userActionConsumer;
    /**
     * Declared as the base ViewModel; the kind decides which subtype it is cast to, and a mismatch
     * throws ClassCastException on invoke.
     */
    public final ViewModel viewModel;
    public final MutableState state;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer = this.userActionConsumer;
                final MutableState mutableState = this.state;
                // The same MutableState instance goes into the action, so the action and the
                // screen share one state; the trailing null fills the action's last constructor
                // slot.
                consumer.bindAction(new ShopBrandScreenKt$ShopBrandScreen$4$3$1((ShopBrandViewModel) this.viewModel, mutableState, null));
                return Unit.INSTANCE;
            default:
                final Lazy placeholder = ShopScreenKt.placeholderLazy;
                final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer2 = this.userActionConsumer;
                final MutableState mutableState2 = this.state;
                consumer2.bindAction(new ShopScreenKt$ShopScreen$4$3$1((ShopViewModel) this.viewModel, mutableState2, null));
                return Unit.INSTANCE;
        }
    }

    public ShopUserActionDispatcher(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 userActionConsumer, ViewModel viewModel, MutableState state, int kind) {
        this.kind = kind;
        this.userActionConsumer = userActionConsumer;
        this.viewModel = viewModel;
        this.state = state;
    }
}
