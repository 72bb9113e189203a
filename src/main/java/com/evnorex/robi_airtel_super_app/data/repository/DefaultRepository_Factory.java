package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which DefaultRepository is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultRepository_Factory implements Factory<DefaultRepository> {
  @Override
  public DefaultRepository get() {
    throw null;
  }
}
