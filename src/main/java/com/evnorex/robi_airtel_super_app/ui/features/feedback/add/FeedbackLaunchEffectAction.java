/*
 * Builds a deferred action for a feedback screen or pop-up and registers it with a user-action
 * consumer when invoked. Invoke gathers the view model, a read-only state, a mutable state and a
 * target into a new action object and passes that object to consumer.bindAction. Variant 0 builds
 * the pop-up action with the target cast to a Function2, and any other variant builds the screen
 * action with the target cast to a NavHostController. Each invoke creates a fresh action object.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeedbackLaunchEffectAction implements Function0 {
    // Selects which call site this lambda serves.
    public final int variant;

    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;

    public final FeedbackViewModel viewModel;

    public final MutableState mutableState;

    // A Function2 for the pop-up, a NavHostController for the screen.
    public final Object target;

    public final State state;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                FeedbackViewModel feedbackViewModel = this.viewModel;
                State state = this.state;
                AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer = this.consumer;
                MutableState mutableState = this.mutableState;
                // The cast fails with ClassCastException if variant 0 was paired with a target
                // that is not a Function2, so variant and target must be chosen together at
                // construction.
                Function2 function2 = (Function2) this.target;
                FeedbackPopUpKt$FeedbackPopUp$4$1$3$1$1 action = new FeedbackPopUpKt$FeedbackPopUp$4$1$3$1$1(feedbackViewModel, state, mutableState, function2, null );
                consumer.bindAction( action );
                return Unit.INSTANCE;
            }
            default: {
                FeedbackViewModel feedbackViewModel = this.viewModel;
                State state = this.state;
                AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer = this.consumer;
                MutableState mutableState = this.mutableState;
                // Same rule for the other variants: a target that is not a NavHostController
                // throws here, before any action is built or bound.
                NavHostController navController = (NavHostController) this.target;
                FeedbackScreenKt$FeedbackScreen$2$1$4$1$1 action = new FeedbackScreenKt$FeedbackScreen$2$1$4$1$1(feedbackViewModel, state, mutableState, navController, null );
                consumer.bindAction( action );
                return Unit.INSTANCE;
            }
        }
    }

    public FeedbackLaunchEffectAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, FeedbackViewModel feedbackViewModel, State state, MutableState mutableState, Object target, int variant) {
        this.variant = variant;
        this.consumer = consumer;
        this.viewModel = feedbackViewModel;
        this.state = state;
        this.mutableState = mutableState;
        this.target = target;
    }
}
