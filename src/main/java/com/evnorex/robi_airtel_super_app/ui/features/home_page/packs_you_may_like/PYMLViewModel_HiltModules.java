package com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Groups the Hilt modules for PYMLViewModel; the private constructor means it is never
 * instantiated.
 */
@OriginatingElement(
    topLevelClass = PYMLViewModel.class
)
public final class PYMLViewModel_HiltModules {
  private PYMLViewModel_HiltModules() {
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
