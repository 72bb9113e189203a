package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which BalanceTransferRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BalanceTransferRepositoryImpl_Factory implements Factory<BalanceTransferRepositoryImpl> {
  @Override
  public BalanceTransferRepositoryImpl get() {
    throw null;
  }
}
