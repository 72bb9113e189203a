package com.evnorex.robi_airtel_super_app.ui.features.easyplan.termsandcondition;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TNCViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int index = 0;

  /**
   * Field exists only so shrinking keeps the TNCViewModel type it names.
   */
  @KeepFieldType
  static TNCViewModel keepFieldType;
}
