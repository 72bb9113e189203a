package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The SSORepositoryImpl binding is unscoped and unqualified, as both metadata annotations are
 * empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SSORepositoryImpl_Factory implements Factory<SSORepositoryImpl> {
  @Override
  public SSORepositoryImpl get() {
    throw null;
  }
}
