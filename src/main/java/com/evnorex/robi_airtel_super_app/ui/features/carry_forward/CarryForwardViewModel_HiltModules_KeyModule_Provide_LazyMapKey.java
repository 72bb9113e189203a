/*
 * Holds CarryForwardViewModel's fully qualified name as the lazy class key for the key module,
 * while the KeepFieldType field ties the class itself to that name.
 */
package com.evnorex.robi_airtel_super_app.ui.features.carry_forward;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class CarryForwardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.carry_forward.CarryForwardViewModel";

  @KeepFieldType
  CarryForwardViewModel keepFieldType;
}
