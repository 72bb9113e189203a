package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AutoPayConfigureLandingViewModel.class
)
public final class AutoPayConfigureLandingViewModel_HiltModules {
  /**
   * A private constructor means the holder is never instantiated.
   */
  private AutoPayConfigureLandingViewModel_HiltModules() {
  }

  /**
   * Installed in ViewModelComponent, the component where view-model bindings live.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Installed in SingletonComponent, so its binding is visible app-wide, not per view model.
   */
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast"
  })
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
