/*
 * Holds the string class name used as the lazy map key for BindsModule's entry, plus a field typed
 * with that class so the type stays referenced; the string must match the class's real name.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RoamingPackDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.RoamingPackDetailsViewModel";

  @KeepFieldType
  RoamingPackDetailsViewModel keepFieldType;
}
