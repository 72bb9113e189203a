package com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt attributes both nested modules to RoamingPackViewModel through this annotation.
 */
@OriginatingElement(
    topLevelClass = RoamingPackViewModel.class
)
public final class RoamingPackViewModel_HiltModules {
  /**
   * This holder only groups the two modules and is never instantiated.
   */
  private RoamingPackViewModel_HiltModules() {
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
