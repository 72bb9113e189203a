package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which EasyPlanRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyPlanRepositoryImpl_Factory implements Factory<EasyPlanRepositoryImpl> {
  @Override
  public EasyPlanRepositoryImpl get() {
    throw null;
  }
}
