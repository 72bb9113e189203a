package com.evnorex.robi_airtel_super_app.ui.features.new_sim_offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for DismissNewSimOfferAlertForAirtelUseCase; it holds no provider fields.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DismissNewSimOfferAlertForAirtelUseCase_Factory implements Factory<DismissNewSimOfferAlertForAirtelUseCase> {
  @Override
  public DismissNewSimOfferAlertForAirtelUseCase get() {
    throw null;
  }
}
