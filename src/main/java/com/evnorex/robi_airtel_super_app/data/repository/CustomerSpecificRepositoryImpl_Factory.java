package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which CustomerSpecificRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerSpecificRepositoryImpl_Factory implements Factory<CustomerSpecificRepositoryImpl> {
  @Override
  public CustomerSpecificRepositoryImpl get() {
    throw null;
  }
}
