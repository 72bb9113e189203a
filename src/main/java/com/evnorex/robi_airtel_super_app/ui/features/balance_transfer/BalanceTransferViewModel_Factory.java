package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for BalanceTransferViewModel. Its get always throws and never returns an
 * instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BalanceTransferViewModel_Factory implements Factory<BalanceTransferViewModel> {
  @Override
  public final BalanceTransferViewModel get() {
    throw new NullPointerException();
  }
}
