package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt modules generated for RoamingPackDetailsViewModel; the annotation ties them back to that
 * class.
 */
@OriginatingElement(
    topLevelClass = RoamingPackDetailsViewModel.class
)
public final class RoamingPackDetailsViewModel_HiltModules {
  /**
   * Private constructors keep these holders from being instantiated.
   */
  private RoamingPackDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Installed in ActivityRetainedComponent, while BindsModule goes into SingletonComponent.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
