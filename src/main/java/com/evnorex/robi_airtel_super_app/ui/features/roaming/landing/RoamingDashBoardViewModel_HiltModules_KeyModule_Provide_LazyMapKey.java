/*
 * Holds RoamingDashBoardViewModel's fully qualified class name as a string key for its Hilt view
 * model key entry.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RoamingDashBoardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.roaming.landing.RoamingDashBoardViewModel";

  @KeepFieldType
  RoamingDashBoardViewModel keepFieldType;
}
