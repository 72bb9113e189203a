/*
 * Carries the fully qualified name of GoonGoonViewModel as the lazy class key for the KeyModule
 * key-set entry. The annotated field keeps that type referenced.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GoonGoonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon.GoonGoonViewModel";

  @KeepFieldType
  GoonGoonViewModel keepFieldType;
}
