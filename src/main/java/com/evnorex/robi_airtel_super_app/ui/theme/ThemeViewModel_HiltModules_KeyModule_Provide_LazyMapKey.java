package com.evnorex.robi_airtel_super_app.ui.theme;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps {@link ThemeViewModel} referenced for the view model's lazy map key.
 */
@IdentifierNameString
@DaggerGenerated
public final class ThemeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel";

  @KeepFieldType
  ThemeViewModel keepFieldType;
}
