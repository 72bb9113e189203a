package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which NewSimOfferRewardsRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewSimOfferRewardsRepositoryImpl_Factory implements Factory<NewSimOfferRewardsRepositoryImpl> {
  @Override
  public NewSimOfferRewardsRepositoryImpl get() {
    throw null;
  }
}
