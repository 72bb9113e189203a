package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which MyFamilyRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyFamilyRepositoryImpl_Factory implements Factory<MyFamilyRepositoryImpl> {
  @Override
  public MyFamilyRepositoryImpl get() {
    throw null;
  }
}
