package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RoamingPackDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model's type reachable for this key.
   */
  @KeepFieldType
  static RoamingPackDetailsViewModel keepFieldType;

  public static final int provideKey = 0;
}
