/*
 * Stores the view model's fully qualified name as the lazy key for the binds entry. The annotated
 * field keeps the type referenced.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class EliteLandingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.EliteLandingViewModel";

  @KeepFieldType
  EliteLandingViewModel keepFieldType;
}
