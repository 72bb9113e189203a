/*
 * Stores the class name that BindsModule's lazy map entry uses as its key, so the key can be
 * matched without loading the class.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class TrendingOfferViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.TrendingOfferViewModel";

  /**
   * The field's type keeps TrendingOfferViewModel from being stripped, so the class named in
   * lazyClassKeyName still exists at runtime.
   */
  @KeepFieldType
  TrendingOfferViewModel keepFieldType;
}
