package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This is the Dagger factory for NewSimOfferRewardsViewModel. The scope and qualifier markers
 * carry no values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewSimOfferRewardsViewModel_Factory implements Factory<NewSimOfferRewardsViewModel> {
  @Override
  public final NewSimOfferRewardsViewModel get() {
    throw null;
  }

}
