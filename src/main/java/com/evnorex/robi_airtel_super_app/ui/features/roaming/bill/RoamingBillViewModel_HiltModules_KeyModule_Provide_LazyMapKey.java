package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RoamingBillViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyIndex = 0;

  /**
   * Typed reference keeps RoamingBillViewModel from being stripped by code shrinking.
   */
  @KeepFieldType
  static RoamingBillViewModel keepFieldType;
}
