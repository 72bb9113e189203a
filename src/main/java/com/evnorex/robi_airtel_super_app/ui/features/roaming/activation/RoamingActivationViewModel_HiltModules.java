package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Module(s)
 */
@OriginatingElement(
    topLevelClass = RoamingActivationViewModel.class
)
public final class RoamingActivationViewModel_HiltModules {
  private RoamingActivationViewModel_HiltModules() {
  }

  /**
   * Installed in ViewModelComponent, so its bindings live as long as one ViewModel.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Installed in ActivityRetainedComponent, which outlives the ViewModel-scoped BindsModule.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
