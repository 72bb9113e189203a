package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which AxentecRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AxentecRepositoryImpl_Factory implements Factory<AxentecRepositoryImpl> {
  @Override
  public AxentecRepositoryImpl get() {
    throw null;
  }
}
