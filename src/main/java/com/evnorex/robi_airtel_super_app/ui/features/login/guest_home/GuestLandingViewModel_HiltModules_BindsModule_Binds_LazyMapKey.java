/*
 * Holds the GuestLandingViewModel class name as the lazy key for the binds-module entry, so the
 * map can be keyed without loading the class. The kept field pins the type, so a renamed class
 * keeps its string matched.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.guest_home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GuestLandingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.GuestLandingViewModel";

  @KeepFieldType
  GuestLandingViewModel keepFieldType;
}
