package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which CarryForwardPacksRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarryForwardPacksRepositoryImpl_Factory implements Factory<CarryForwardPacksRepositoryImpl> {
  @Override
  public CarryForwardPacksRepositoryImpl get() {
    throw null;
  }
}
