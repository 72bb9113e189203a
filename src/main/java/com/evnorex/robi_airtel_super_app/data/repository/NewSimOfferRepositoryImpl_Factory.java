package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which NewSimOfferRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewSimOfferRepositoryImpl_Factory implements Factory<NewSimOfferRepositoryImpl> {
  @Override
  public NewSimOfferRepositoryImpl get() {
    throw null;
  }
}
