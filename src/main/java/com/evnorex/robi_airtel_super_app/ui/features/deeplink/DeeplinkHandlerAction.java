/*
 * Zero-argument callback that clears one piece of shared deeplink state, picked by the mode given
 * at construction. Both pieces of state are static on DeeplinkHandler, so clearing one affects
 * every reader of it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.deeplink;

import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeeplinkHandlerAction implements Function0 {

  public final int mode;

  public final DeeplinkHandler handler;

  public DeeplinkHandlerAction(DeeplinkHandler deeplinkHandler, int mode) {
    this.mode = mode;
    this.handler = deeplinkHandler;
  }

  @Override
  public final Object invoke() {
    // Mode 0 clears the error state whether or not a handler was given. Any other mode clears the
    // route state, but only when a handler was supplied.
    switch (this.mode) {
      case 0:
        DeeplinkHandler.errorState.update(null);
        return Unit.INSTANCE;

      case 1:
        if (this.handler != null) {
          DeeplinkHandler.routeState.update(null);
        }
        return Unit.INSTANCE;

      default:
        if (this.handler != null) {
          DeeplinkHandler.routeState.update(null);
        }
        return Unit.INSTANCE;
    }
  }
}
