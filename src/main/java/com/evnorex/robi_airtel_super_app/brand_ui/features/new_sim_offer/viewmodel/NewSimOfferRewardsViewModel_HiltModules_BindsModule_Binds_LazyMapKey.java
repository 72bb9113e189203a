/*
 * Holds the view model's fully qualified class name as the lazy map key for the binds entry. The
 * annotated field keeps that type referenced.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class NewSimOfferRewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.viewmodel.NewSimOfferRewardsViewModel";

  @KeepFieldType
  NewSimOfferRewardsViewModel keepFieldType;
}
