/*
 * Retry handler for the rewards tab. On invoke it sets the shared MutableState to false, builds a
 * fresh action around the RewardsViewModel, passes it to the consumer's bindAction and returns
 * Unit. Variant 0 binds a RewardsTabKt$RewardsTab$8$1$1, and any other variant binds a
 * RewardsTabKt$RewardsTab$7$1$1$1.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardsRetryAction implements Function0 {

    public final int variant;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    /**
     * Expected to hold a Boolean, since invoke writes Boolean.FALSE into it.
     */
    public final MutableState state;
    public final RewardsViewModel viewModel;

    public RewardsRetryAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1, MutableState mutableState, RewardsViewModel rewardsViewModel, int i) {
        this.variant = i;
        this.consumer = autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
        this.state = mutableState;
        this.viewModel = rewardsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state write comes before bindAction, so the value is already false when the
                // new action is bound. Each invoke creates a new action object rather than reusing
                // one.
                this.state.setValue(Boolean.FALSE);
                RewardsTabKt$RewardsTab$8$1$1 action = new RewardsTabKt$RewardsTab$8$1$1(this.viewModel, null);
                this.consumer.bindAction(action);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                RewardsTabKt$RewardsTab$7$1$1$1 action2 = new RewardsTabKt$RewardsTab$7$1$1$1(this.viewModel, null);
                this.consumer.bindAction(action2);
                return Unit.INSTANCE;
        }
    }
}
