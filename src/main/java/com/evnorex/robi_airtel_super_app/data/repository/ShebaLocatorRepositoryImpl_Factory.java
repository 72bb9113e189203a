package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark the ShebaLocatorRepositoryImpl binding as unscoped and
 * unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShebaLocatorRepositoryImpl_Factory implements Factory<ShebaLocatorRepositoryImpl> {
  @Override
  public ShebaLocatorRepositoryImpl get() {
    throw null;
  }
}
