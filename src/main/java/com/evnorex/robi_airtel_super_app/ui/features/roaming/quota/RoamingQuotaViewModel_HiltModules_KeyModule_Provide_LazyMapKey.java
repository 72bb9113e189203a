package com.evnorex.robi_airtel_super_app.ui.features.roaming.quota;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The same class-name key as the binds-module key, here for the key module's entry.
 */
@IdentifierNameString
@DaggerGenerated
public final class RoamingQuotaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.roaming.quota.RoamingQuotaViewModel";

  @KeepFieldType
  RoamingQuotaViewModel keepFieldType;
}
