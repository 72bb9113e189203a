package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the Hilt modules for TransferViewModel; both are installed in ViewModelComponent.
 */
@OriginatingElement(
    topLevelClass = TransferViewModel.class
)
public final class TransferViewModel_HiltModules {
  /**
   * Private constructor: this class only holds the nested modules and is never instantiated.
   */
  private TransferViewModel_HiltModules() {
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
