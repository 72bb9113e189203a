/*
 * A no-argument function whose $$id chooses what invoke does. Ids 0 and 1 read the initMarker
 * field of a composable singletons class before returning Unit; any other id returns Unit straight
 * away.
 */
package com.evnorex.robi_airtel_super_app.ui.features.campaign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableSingletonUnitAction implements Function0 {
  public final int $$id;

  public ComposableSingletonUnitAction(int $$id) {
    this.$$id = $$id;
  }

  @Override
  public final Object invoke() {
    switch($$id) {
      case 0: {
        // Reading the field makes sure the singleton class is initialised.
        int marker = ComposableSingletons$CampaignPopupKt$1.initMarker;
        return Unit.INSTANCE;
      }
      case 1: {
        int marker = ComposableSingletons$CampaignPopupKt$1.initMarker;
        return Unit.INSTANCE;
      }
      default:
        return Unit.INSTANCE;
    }
  }
}
