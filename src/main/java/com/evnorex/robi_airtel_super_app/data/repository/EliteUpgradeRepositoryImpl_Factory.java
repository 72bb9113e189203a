package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which EliteUpgradeRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EliteUpgradeRepositoryImpl_Factory implements Factory<EliteUpgradeRepositoryImpl> {
  @Override
  public EliteUpgradeRepositoryImpl get() {
    throw null;
  }
}
