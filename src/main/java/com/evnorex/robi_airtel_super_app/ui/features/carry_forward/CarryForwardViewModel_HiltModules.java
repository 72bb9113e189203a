package com.evnorex.robi_airtel_super_app.ui.features.carry_forward;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CarryForwardViewModel.class
)
public final class CarryForwardViewModel_HiltModules {
  private CarryForwardViewModel_HiltModules() {
  }

  /**
   * Both nested modules install into ViewModelComponent, not an application-wide component.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
