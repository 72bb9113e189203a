/*
 * Dagger factory for a mapper that has no dependencies. Every get call builds a fresh mapper,
 * while the factory object itself is one shared instance that is created lazily.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class NewSimOfferAirtelApiToUiMapper_Factory implements Factory<NewSimOfferAirtelApiToUiMapper> {
  @Override
  public NewSimOfferAirtelApiToUiMapper get() {
    return newInstance();
  }

  public static NewSimOfferAirtelApiToUiMapper_Factory create() {
    // Returns the shared instance held in the nested holder class, which is initialised on first
    // use.
    return InstanceHolder.INSTANCE;
  }

  public static NewSimOfferAirtelApiToUiMapper newInstance() {
    // Calls the no-argument constructor directly, so each call yields a new mapper.
    return new NewSimOfferAirtelApiToUiMapper();
  }

  private static final class InstanceHolder {
    static final NewSimOfferAirtelApiToUiMapper_Factory INSTANCE = new NewSimOfferAirtelApiToUiMapper_Factory();
  }
}
