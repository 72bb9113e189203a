package com.evnorex.robi_airtel_super_app.ui.features.roaming.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RoamingOfferViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyIndex = 0;

  /**
   * This field only has to reference the RoamingOfferViewModel type. Its value is not read here.
   */
  @KeepFieldType
  static RoamingOfferViewModel keepFieldType;
}
