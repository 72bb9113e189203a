package com.evnorex.robi_airtel_super_app.ui.features.home_page.profile;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Groups the Hilt modules for HomeProfileViewModel; the private constructor means it is never
 * instantiated.
 */
@OriginatingElement(
    topLevelClass = HomeProfileViewModel.class
)
public final class HomeProfileViewModel_HiltModules {
  private HomeProfileViewModel_HiltModules() {
  }

  /**
   * Installed in ViewModelComponent, so its bindings are scoped to one ViewModel.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Installed in SingletonComponent, so its key entry is app-wide.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
