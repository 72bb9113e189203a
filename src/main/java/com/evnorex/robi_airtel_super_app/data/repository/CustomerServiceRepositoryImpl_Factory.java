package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which CustomerServiceRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerServiceRepositoryImpl_Factory implements Factory<CustomerServiceRepositoryImpl> {
  @Override
  public CustomerServiceRepositoryImpl get() {
    throw null;
  }
}
