package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Holder for the two Hilt modules tied to PackGiftOtpViewModel. Both modules are installed in
 * SingletonComponent.
 */
@OriginatingElement(
    topLevelClass = PackGiftOtpViewModel.class
)
public final class PackGiftOtpViewModel_HiltModules {
  /**
   * Private constructors here and below keep these holders from being instantiated.
   */
  private PackGiftOtpViewModel_HiltModules() {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
