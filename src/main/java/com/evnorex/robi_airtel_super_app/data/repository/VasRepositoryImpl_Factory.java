package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The VasRepositoryImpl binding is unscoped and unqualified, as both metadata annotations are
 * empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasRepositoryImpl_Factory implements Factory<VasRepositoryImpl> {
  @Override
  public VasRepositoryImpl get() {
    throw null;
  }
}
