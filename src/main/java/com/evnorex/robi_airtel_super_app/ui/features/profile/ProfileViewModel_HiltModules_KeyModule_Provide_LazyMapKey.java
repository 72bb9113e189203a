/*
 * Holds ProfileViewModel's fully qualified name as the lazy map key for KeyModule.provide. The
 * annotations let a code shrinker keep this string and the class name in step.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel";

  @KeepFieldType
  ProfileViewModel keepFieldType;
}
