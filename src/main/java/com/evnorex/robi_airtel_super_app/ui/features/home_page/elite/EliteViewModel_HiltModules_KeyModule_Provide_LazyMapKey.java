/*
 * Holds EliteViewModel's fully qualified name as the string for the lazy class key of KeyModule's
 * provide binding. The KeepFieldType field keeps that class referenced.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.elite;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class EliteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.EliteViewModel";

  @KeepFieldType
  EliteViewModel keepFieldType;
}
