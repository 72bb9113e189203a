/*
 * Records the class name string used as BindsModule's lazy map key for BingeViewModel, with a
 * field of that type annotated so a code shrinker keeps the named class.
 */
package com.evnorex.robi_airtel_super_app.ui.features.binge;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BingeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.binge.BingeViewModel";

  @KeepFieldType
  BingeViewModel keepFieldType;
}
