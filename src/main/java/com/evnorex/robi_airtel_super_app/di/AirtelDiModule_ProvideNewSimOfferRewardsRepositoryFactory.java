package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRewardsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark this NewSimOfferRewardsRepository provider binding as
 * unscoped and carrying no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirtelDiModule_ProvideNewSimOfferRewardsRepositoryFactory implements Factory<NewSimOfferRewardsRepository> {
  @Override
  public NewSimOfferRewardsRepository get() {
    throw null;
  }
}
