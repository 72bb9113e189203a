package com.evnorex.robi_airtel_super_app.ui.features.goongoon;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class GoonGoonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY_VALUE = 0;

  /**
   * Keeps a typed reference to GoonGoonViewModel so code shrinking retains that class.
   */
  @KeepFieldType
  static GoonGoonViewModel keepFieldType;
}
