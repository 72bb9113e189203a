/*
 * Holds MoreMenuViewModel's fully qualified name as the string for the lazy class key of
 * BindsModule's binding. The KeepFieldType field of that type keeps the class referenced.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MoreMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.MoreMenuViewModel";

  @KeepFieldType
  MoreMenuViewModel keepFieldType;
}
