package com.evnorex.robi_airtel_super_app.ui.features.ebill;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EBillViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int index = 0;

  /**
   * Keeps EBillViewModel's type referenced so shrinking does not drop or rename it.
   */
  @KeepFieldType
  static EBillViewModel keepFieldType;
}
