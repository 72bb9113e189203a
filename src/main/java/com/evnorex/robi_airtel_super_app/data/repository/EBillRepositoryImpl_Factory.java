package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which EBillRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EBillRepositoryImpl_Factory implements Factory<EBillRepositoryImpl> {
  @Override
  public EBillRepositoryImpl get() {
    throw null;
  }
}
