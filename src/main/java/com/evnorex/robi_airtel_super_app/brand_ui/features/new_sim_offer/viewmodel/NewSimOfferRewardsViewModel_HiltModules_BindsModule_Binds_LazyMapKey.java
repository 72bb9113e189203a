package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NewSimOfferRewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The value 0 carries no meaning. The class matters for its name, which the shrinker may rename,
   * and for the kept field type.
   */
  public static final int PLACEHOLDER = 0;

  // Keeps the view model type referenced so the shrinker retains it.
  @KeepFieldType
  static NewSimOfferRewardsViewModel keepFieldType;
}
