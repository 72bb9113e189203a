/*
 * Holds the fully qualified HomeProfileViewModel class name that serves as the lazy class key for
 * the KeyModule key-set entry. The typed keepFieldType field ties that string to the real class.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HomeProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel";

  @KeepFieldType
  HomeProfileViewModel keepFieldType;
}
