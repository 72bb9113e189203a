/*
 * Holds HomeViewModel's fully qualified name as the string class key for BindsModule.binds; the
 * string must change whenever the class is renamed or moved.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeViewModel";

  @KeepFieldType
  HomeViewModel keepFieldType;
}
