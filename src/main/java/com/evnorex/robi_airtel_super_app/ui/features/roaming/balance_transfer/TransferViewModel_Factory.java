package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that hands out TransferViewModel through the Factory interface.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransferViewModel_Factory implements Factory<TransferViewModel> {
  @Override
  public final TransferViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
