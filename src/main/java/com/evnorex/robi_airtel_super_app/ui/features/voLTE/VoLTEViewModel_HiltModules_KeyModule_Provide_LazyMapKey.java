/*
 * Carries VoLTEViewModel's fully qualified name as the lazy key for the KeyModule key-set entry,
 * matching the BindsModule key string.
 */
package com.evnorex.robi_airtel_super_app.ui.features.voLTE;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class VoLTEViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.voLTE.VoLTEViewModel";

  @KeepFieldType
  VoLTEViewModel keepFieldType;
}
