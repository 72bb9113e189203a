package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * mapKey is the constant 0. keepFieldType only records the MoreMenuViewModel type.
 */
@DaggerGenerated
@IdentifierNameString
public final class MoreMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;

  @KeepFieldType
  static MoreMenuViewModel keepFieldType;
}
