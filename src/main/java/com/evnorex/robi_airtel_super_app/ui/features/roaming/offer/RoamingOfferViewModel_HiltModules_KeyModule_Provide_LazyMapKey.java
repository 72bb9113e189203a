package com.evnorex.robi_airtel_super_app.ui.features.roaming.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RoamingOfferViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyIndex = 0;

  @KeepFieldType
  static RoamingOfferViewModel keepFieldType;
}
