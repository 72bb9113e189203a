package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BalanceTransferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Always yields TRUE. The Boolean carries no data, only the presence of the key.
   */
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * The static initializer builds one factory instance when the holder class is first loaded.
   */
  public static final class InstanceHolder {
    static {
      new BalanceTransferViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
