/*
 * Zero-argument callback that writes a fixed boolean into a Compose MutableState. Mode 0 writes
 * false and any other mode writes true, and the write notifies readers of that state so they
 * recompose.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DiscoverFlagSetter implements Function0 {

  public final int mode;

  public final MutableState state;

  public DiscoverFlagSetter(MutableState mutableState, int mode) {
    this.mode = mode;
    this.state = mutableState;
  }

  @Override
  public final Object invoke() {
    switch (this.mode) {
      case 0:
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;

      default:
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
  }
}
