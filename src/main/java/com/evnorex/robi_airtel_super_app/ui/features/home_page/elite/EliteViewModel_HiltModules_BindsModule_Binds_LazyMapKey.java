package com.evnorex.robi_airtel_super_app.ui.features.home_page.elite;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * mapKey is the constant 0. keepFieldType only records the EliteViewModel type.
 */
@DaggerGenerated
@IdentifierNameString
public final class EliteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;

  @KeepFieldType
  static EliteViewModel keepFieldType;
}
