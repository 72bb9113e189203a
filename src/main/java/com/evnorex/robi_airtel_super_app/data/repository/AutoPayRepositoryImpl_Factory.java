package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which AutoPayRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoPayRepositoryImpl_Factory implements Factory<AutoPayRepositoryImpl> {
  @Override
  public AutoPayRepositoryImpl get() {
    throw null;
  }
}
