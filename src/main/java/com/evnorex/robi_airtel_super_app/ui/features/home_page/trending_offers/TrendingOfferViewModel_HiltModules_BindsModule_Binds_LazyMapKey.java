package com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class TrendingOfferViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The map key index and the typed field keep TrendingOfferViewModel tied to this key class.
   */
  public static final int mapKeyIndex = 0;

  @KeepFieldType
  static TrendingOfferViewModel keepFieldType;
}
