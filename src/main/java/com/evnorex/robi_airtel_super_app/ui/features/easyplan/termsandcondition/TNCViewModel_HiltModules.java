package com.evnorex.robi_airtel_super_app.ui.features.easyplan.termsandcondition;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Links both modules to TNCViewModel for Hilt; installing them in ViewModelComponent scopes their
 * bindings to one ViewModel's lifetime.
 */
@OriginatingElement(
    topLevelClass = TNCViewModel.class
)
public final class TNCViewModel_HiltModules {
  private TNCViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
