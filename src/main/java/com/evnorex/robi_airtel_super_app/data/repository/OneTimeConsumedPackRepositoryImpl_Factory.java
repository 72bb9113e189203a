package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which OneTimeConsumedPackRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OneTimeConsumedPackRepositoryImpl_Factory implements Factory<OneTimeConsumedPackRepositoryImpl> {
  @Override
  public OneTimeConsumedPackRepositoryImpl get() {
    throw null;
  }
}
