package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark the UsageHistoryRepositoryImpl binding as unscoped and
 * unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UsageHistoryRepositoryImpl_Factory implements Factory<UsageHistoryRepositoryImpl> {
  @Override
  public UsageHistoryRepositoryImpl get() {
    throw null;
  }
}
