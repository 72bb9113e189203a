package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.api.services.NewSimOfferRewardsApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark this NewSimOfferRewardsApiService provider binding as
 * unscoped and carrying no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirtelDiModule_ProvideNewSimOfferRewardsApiServiceFactory implements Factory<NewSimOfferRewardsApiService> {
  @Override
  public NewSimOfferRewardsApiService get() {
    throw null;
  }
}
