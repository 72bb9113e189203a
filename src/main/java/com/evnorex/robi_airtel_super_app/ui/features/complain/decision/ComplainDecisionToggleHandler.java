/*
 * Handles a boolean choice. For true, it builds a block from the feedback view model, the comment
 * and the flag, then hands it to the consumer's bindAction. For false, it skips the view model and
 * reports FALSE straight to onResult. Either way it returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.decision;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComplainDecisionToggleHandler implements Function1 {
  public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;

  public final Function1 onResult;

  public final FeedbackViewModel viewModel;

  public final String comment;

  public ComplainDecisionToggleHandler(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer,
      FeedbackViewModel viewModel, String comment, Function1 onResult) {
    this.consumer = consumer;
    this.onResult = onResult;
    this.viewModel = viewModel;
    this.comment = comment;
  }

  @Override
  public final Object invoke(Object p0) {
    // A null or non-Boolean argument throws here, before either path runs.
    boolean isShared = ((Boolean) p0).booleanValue();
    if (isShared) {
      ComplainCompletedDecisionPopUpKt$ComplainCompletedDecisionPopUp$2$1$1$1$1 block = new ComplainCompletedDecisionPopUpKt$ComplainCompletedDecisionPopUp$2$1$1$1$1(viewModel, comment, isShared, null);
      consumer.bindAction(block);
    }
    else {
      // Only the false path calls onResult from here, and it does so synchronously; the true path
      // leaves onResult untouched in this method.
      onResult.invoke(Boolean.FALSE);
    }
    return Unit.INSTANCE;
  }
}
