package com.evnorex.robi_airtel_super_app.ui;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context is available.
class Hilt_SplashActivity$1 implements OnContextAvailableListener {
  public final Hilt_SplashActivity outer;

  public Hilt_SplashActivity$1(Hilt_SplashActivity outer) {
    this.outer = outer;
  }

  @Override
  public final void a(ComponentActivity activity) {
    Hilt_SplashActivity outer = this.outer;
    // Checking and setting the activity's injected flag keeps injection to a single run.
    if (!outer.injected) {
      outer.injected = true;
      ((SplashActivity_GeneratedInjector) outer.f()).inject((SplashActivity) outer);
    }
  }
}
