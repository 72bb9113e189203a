/*
 * Defers a campaign offer action. Invoking it builds a block from the view model and the offer,
 * with null as the last constructor argument, hands that block to the consumer's bindAction and
 * returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.campaign;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CampaignOfferAction implements Function0 {
  public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;

  public final CampaignPopupViewModel viewModel;

  public final PopUpState.Offer offer;

  public CampaignOfferAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer,
      CampaignPopupViewModel viewModel, PopUpState.Offer offer) {
    this.consumer = consumer;
    this.viewModel = viewModel;
    this.offer = offer;
  }

  @Override
  public final Object invoke() {
    // A new block is created on every invocation, so repeated clicks each bind a separate block.
    CampaignPopupKt$CampaignOfferPopup$2$1$1$1 block = new CampaignPopupKt$CampaignOfferPopup$2$1$1$1(viewModel, offer, null);
    consumer.bindAction(block);
    return Unit.INSTANCE;
  }
}
