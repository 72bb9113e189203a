package com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PackDetailsPurchaseSuccessViewModel.class
)
public final class PackDetailsPurchaseSuccessViewModel_HiltModules {
  private PackDetailsPurchaseSuccessViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * This module is installed in SingletonComponent, while BindsModule goes in ViewModelComponent.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
