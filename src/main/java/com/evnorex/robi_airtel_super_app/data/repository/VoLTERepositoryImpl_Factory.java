package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark the VoLTERepositoryImpl binding as unscoped and
 * unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VoLTERepositoryImpl_Factory implements Factory<VoLTERepositoryImpl> {
  @Override
  public VoLTERepositoryImpl get() {
    throw null;
  }
}
