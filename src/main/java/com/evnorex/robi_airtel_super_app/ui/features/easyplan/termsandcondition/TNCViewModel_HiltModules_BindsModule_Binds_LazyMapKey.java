package com.evnorex.robi_airtel_super_app.ui.features.easyplan.termsandcondition;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TNCViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int index = 0;

  /**
   * Keeps TNCViewModel's type referenced so shrinking does not drop or rename it.
   */
  @KeepFieldType
  static TNCViewModel keepFieldType;
}
