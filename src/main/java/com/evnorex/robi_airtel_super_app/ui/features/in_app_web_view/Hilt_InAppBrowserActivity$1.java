package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context is available.
class Hilt_InAppBrowserActivity$1 implements OnContextAvailableListener {
  private final Hilt_InAppBrowserActivity outer;

  Hilt_InAppBrowserActivity$1(Hilt_InAppBrowserActivity outer) {
    this.outer = outer;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The shared injected flag makes injection happen once, however often this listener runs.
    outer.inject();
  }
}
