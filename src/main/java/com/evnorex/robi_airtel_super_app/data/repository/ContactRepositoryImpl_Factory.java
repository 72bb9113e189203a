package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which ContactRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactRepositoryImpl_Factory implements Factory<ContactRepositoryImpl> {
  @Override
  public ContactRepositoryImpl get() {
    throw null;
  }
}
