package com.evnorex.robi_airtel_super_app.ui.features.vas.unsubscribe;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt modules for UnsubscribeViewModel, both installed in ViewModelComponent.
 */
@OriginatingElement(
    topLevelClass = UnsubscribeViewModel.class
)
public final class UnsubscribeViewModel_HiltModules {
  /**
   * The private constructors here keep these holder classes from being instantiated.
   */
  private UnsubscribeViewModel_HiltModules() {}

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
