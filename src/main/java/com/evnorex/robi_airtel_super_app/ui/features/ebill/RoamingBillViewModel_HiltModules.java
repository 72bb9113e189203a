package com.evnorex.robi_airtel_super_app.ui.features.ebill;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Groups the Hilt modules that register RoamingBillViewModel. The private constructor prevents
 * instantiation.
 */
@OriginatingElement(
    topLevelClass = RoamingBillViewModel.class
)
public final class RoamingBillViewModel_HiltModules {
  private RoamingBillViewModel_HiltModules() {
  }

  /**
   * BindsModule is installed in SingletonComponent and cannot be instantiated.
   */
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Installed in ActivityRetainedComponent, so the key lives as long as the retained activity
   * scope.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
