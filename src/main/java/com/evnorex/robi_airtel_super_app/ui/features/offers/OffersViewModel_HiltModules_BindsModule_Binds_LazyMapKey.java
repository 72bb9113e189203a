package com.evnorex.robi_airtel_super_app.ui.features.offers;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OffersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The field type keeps OffersViewModel referenced so its name stays usable as map key.
   */
  @KeepFieldType
  static OffersViewModel keepFieldType;

  public static final int VALUE = 0;
}
