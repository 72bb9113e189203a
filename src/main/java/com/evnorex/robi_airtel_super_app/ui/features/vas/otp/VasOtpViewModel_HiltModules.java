package com.evnorex.robi_airtel_super_app.ui.features.vas.otp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = VasOtpViewModel.class
)
public final class VasOtpViewModel_HiltModules {
  /**
   * Private constructor: this class only groups the two nested modules and is never instantiated.
   */
  private VasOtpViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }

  /**
   * Installed in ActivityRetainedComponent, unlike KeyModule, which is installed app-wide in
   * SingletonComponent.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}
