package com.evnorex.robi_airtel_super_app.ui.features.new_sim_offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for GetShouldShowNewSimOfferCardUseCase; it holds no provider fields.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetShouldShowNewSimOfferCardUseCase_Factory implements Factory<GetShouldShowNewSimOfferCardUseCase> {
  @Override
  public GetShouldShowNewSimOfferCardUseCase get() {
    throw null;
  }
}
