package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Holder for the Hilt modules tied to GoonGoonViewModel. It only groups them and cannot be
 * instantiated.
 */
@OriginatingElement(
    topLevelClass = GoonGoonViewModel.class
)
public final class GoonGoonViewModel_HiltModules {
  private GoonGoonViewModel_HiltModules() {
  }

  /**
   * Installed in ViewModelComponent, so its bindings are scoped to a view model's lifetime.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Installed in SingletonComponent, so its bindings live for the whole application.
   */
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
