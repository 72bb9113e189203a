/*
 * Holds the lazy class key for the BindsModule binding as a class-name string, plus a field of the
 * model's type so that type is kept.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RoamingBillViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.ebill.RoamingBillViewModel";

  @KeepFieldType
  RoamingBillViewModel keepFieldType;
}
