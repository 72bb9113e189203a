/*
 * Lazy class key string for the key module's map entry, naming RoamingViewModel exactly as the
 * binds module key does, so both maps use the same key.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RoamingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel";

  @KeepFieldType
  RoamingViewModel keepFieldType;
}
