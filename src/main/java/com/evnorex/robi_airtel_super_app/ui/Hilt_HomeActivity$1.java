package com.evnorex.robi_airtel_super_app.ui;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context is available.
class Hilt_HomeActivity$1 implements OnContextAvailableListener {
  public final Hilt_HomeActivity outer;

  public Hilt_HomeActivity$1(Hilt_HomeActivity outer) {
    this.outer = outer;
  }

  @Override
  public final void a(ComponentActivity activity) {
    Hilt_HomeActivity outer = this.outer;
    // The shared injected flag makes injection happen once, however often this listener runs.
    if (!outer.injected) {
      outer.injected = true;
      ((HomeActivity_GeneratedInjector) outer.f()).inject((HomeActivity) outer);
    }
  }
}
