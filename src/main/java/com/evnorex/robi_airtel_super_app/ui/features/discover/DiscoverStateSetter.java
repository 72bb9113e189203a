/*
 * One-argument callback that stores the incoming boolean into a Compose MutableState. Both mode
 * branches make the same write, so mode does not change the result.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverStateSetter implements Function1 {

  public final int mode;

  public final MutableState state;

  public DiscoverStateSetter(MutableState mutableState, int mode) {
    this.mode = mode;
    this.state = mutableState;
  }

  @Override
  public final Object invoke(Object value) {
    int mode = this.mode;
    // The argument must be a Boolean; a null or any other type throws before the state is touched.
    boolean booleanValue = ((Boolean) value).booleanValue();
    switch (mode) {
      case 0:
        this.state.setValue(Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;

      default:
        this.state.setValue(Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
  }
}
