package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AutoRechargeListViewModel.class
)
public final class AutoRechargeListViewModel_HiltModules {
  /**
   * Private constructor: this class only groups the two nested modules and is never instantiated.
   */
  private AutoRechargeListViewModel_HiltModules() {
  }

  /**
   * Installed in ViewModelComponent, so its bindings are scoped per ViewModel.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Installed in SingletonComponent, so its bindings are app-wide.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
