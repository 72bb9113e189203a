package com.evnorex.robi_airtel_super_app.ui;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context is available.
class Hilt_HomeActivity$1 implements OnContextAvailableListener {
  private final Hilt_HomeActivity outer;

  Hilt_HomeActivity$1(Hilt_HomeActivity outer) {
    this.outer = outer;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The shared injected flag makes injection happen once, however often this listener runs.
    outer.inject();
  }
}
