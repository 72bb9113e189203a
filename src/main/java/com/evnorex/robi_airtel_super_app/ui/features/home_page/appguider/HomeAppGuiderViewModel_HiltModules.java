package com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = HomeAppGuiderViewModel.class)
public final class HomeAppGuiderViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent, unlike KeyModule.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Installed in SingletonComponent.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }

  /**
   * Private, so this holder class is never instantiated.
   */
  private HomeAppGuiderViewModel_HiltModules() {
  }
}
