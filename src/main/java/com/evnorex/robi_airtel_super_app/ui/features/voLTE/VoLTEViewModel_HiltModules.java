package com.evnorex.robi_airtel_super_app.ui.features.voLTE;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for VoLTEViewModel, both installed in ViewModelComponent.
 */
@OriginatingElement(
    topLevelClass = VoLTEViewModel.class
)
public final class VoLTEViewModel_HiltModules {
  /**
   * The private constructors here keep these holder classes from being instantiated.
   */
  private VoLTEViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    private KeyModule() {}
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}
  }
}
