/*
 * Zero-argument callback that wraps the discover view model in a new action object when it runs.
 * It then hands that action to the auto user action consumer through bindAction.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DiscoverEventDispatcher implements Function0 {
  public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;

  public final DiscoverViewModel viewModel;

  public DiscoverEventDispatcher(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, DiscoverViewModel discoverViewModel) {
    this.consumer = consumer;
    this.viewModel = discoverViewModel;
  }

  @Override
  public final Object invoke() {
    // A new action object is built on every invocation, capturing the view model given at
    // construction.
    DiscoverScreenKt$DiscoverScreen$eventListener$1$4$1 action = new DiscoverScreenKt$DiscoverScreen$eventListener$1$4$1(this.viewModel, null);
    this.consumer.bindAction(action);
    return Unit.INSTANCE;
  }
}
