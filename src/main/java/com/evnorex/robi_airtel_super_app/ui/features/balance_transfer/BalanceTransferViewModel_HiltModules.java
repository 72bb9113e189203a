package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules tied to BalanceTransferViewModel. The private constructor blocks
 * instantiation of the holder.
 */
@OriginatingElement
public final class BalanceTransferViewModel_HiltModules {
  private BalanceTransferViewModel_HiltModules() {
  }

  /**
   * Abstract module with a private constructor, so it is never instantiated.
   */
  @Module
  @InstallIn
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
