package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which PackageRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PackageRepositoryImpl_Factory implements Factory<PackageRepositoryImpl> {
  @Override
  public PackageRepositoryImpl get() {
    throw null;
  }
}
