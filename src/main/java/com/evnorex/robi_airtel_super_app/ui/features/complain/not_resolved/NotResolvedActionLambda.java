/*
 * Turns a Boolean callback into an action bound on an auto-user-action consumer. Each invoke
 * builds a new IssueNotResolvedYetPopUpKt$IssueNotResolvedYetPopUp$3$1$2$1$1 from the Boolean and
 * the stored view model, message and pop-up state, then passes it to the consumer's bindAction.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.not_resolved;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotResolvedActionLambda implements Function1 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $consumer;
    public final FeedbackViewModel viewModel;
    public final String $message;
    public final MutableState popUpState;

    public NotResolvedActionLambda(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer,
            FeedbackViewModel viewModel, String message, MutableState popUpState) {
        this.$consumer = consumer;
        this.viewModel = viewModel;
        this.$message = message;
        this.popUpState = popUpState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument throws here, before anything is bound.
        boolean refresh = ((Boolean) obj).booleanValue();
        String str = this.$message;

        AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 = this.$consumer;
        // A new object is built on every call, so each binding carries that call's refresh value.
        // The trailing null is passed exactly as given.
        autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1.bindAction(new IssueNotResolvedYetPopUpKt$IssueNotResolvedYetPopUp$3$1$2$1$1(refresh, this.viewModel, str, this.popUpState, null));
        return Unit.INSTANCE;
    }
}
