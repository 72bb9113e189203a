package com.evnorex.robi_airtel_super_app.ui.features.roaming.quota;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt attributes both nested modules to RoamingQuotaViewModel through this annotation.
 */
@OriginatingElement(
    topLevelClass = RoamingQuotaViewModel.class
)
public final class RoamingQuotaViewModel_HiltModules {
  /**
   * This holder only groups the two modules and is never instantiated.
   */
  private RoamingQuotaViewModel_HiltModules() {
  }

  /**
   * The key module goes in the app-wide singleton component. The binds module goes in the
   * per-view-model component.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}
