package com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HomeAppGuiderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyIndex = 0;

  /**
   * Only the declared type matters. No value is assigned to it in this class.
   */
  @KeepFieldType
  static HomeAppGuiderViewModel keepFieldType;
}
