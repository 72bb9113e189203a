package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the Hilt modules for RoamingBillViewModel; both are installed in ViewModelComponent.
 */
@OriginatingElement(
    topLevelClass = RoamingBillViewModel.class
)
public final class RoamingBillViewModel_HiltModules {
  /**
   * Private constructor: this class only holds the nested modules and is never instantiated.
   */
  private RoamingBillViewModel_HiltModules() {
  }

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
