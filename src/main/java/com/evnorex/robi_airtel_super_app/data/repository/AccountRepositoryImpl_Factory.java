package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which AccountRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  @Override
  public AccountRepositoryImpl get() {
    throw null;
  }
}
