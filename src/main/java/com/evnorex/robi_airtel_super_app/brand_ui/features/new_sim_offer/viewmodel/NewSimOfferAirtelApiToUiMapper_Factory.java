package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This is a Dagger factory for a mapper with a no-argument constructor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewSimOfferAirtelApiToUiMapper_Factory implements Factory<NewSimOfferAirtelApiToUiMapper> {
  @Override
  public final NewSimOfferAirtelApiToUiMapper get() {
    // Each call builds a new mapper, so separate injections never share an instance.
    return new NewSimOfferAirtelApiToUiMapper();
  }

  public static final class InstanceHolder {
    static {
      // This runs once, when the holder class is first initialised. The instance is not kept in a
      // field.
      new NewSimOfferAirtelApiToUiMapper_Factory();
    }

    private InstanceHolder() {
    }
  }
}
