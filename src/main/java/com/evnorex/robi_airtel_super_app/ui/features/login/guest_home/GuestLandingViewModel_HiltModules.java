package com.evnorex.robi_airtel_super_app.ui.features.login.guest_home;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt holder for the GuestLandingViewModel modules; the private constructor blocks instantiation.
 */
@OriginatingElement(
    topLevelClass = GuestLandingViewModel.class
)
public final class GuestLandingViewModel_HiltModules {
  private GuestLandingViewModel_HiltModules() {
  }

  /**
   * Installed per ViewModel scope; declares no bindings of its own here.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Installed in the application-wide singleton component.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
