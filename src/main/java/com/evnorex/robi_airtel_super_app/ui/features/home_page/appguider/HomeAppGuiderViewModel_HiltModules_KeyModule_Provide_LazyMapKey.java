/*
 * Holds the class name used as the lazy key for the KeyModule key-set entry. It is the same string
 * as the BindsModule key, so both entries refer to one view model, and a kept field of that type
 * sits alongside it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HomeAppGuiderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel";

  @KeepFieldType
  HomeAppGuiderViewModel keepFieldType;
}
