package com.evnorex.robi_airtel_super_app.ui.features.carry_forward;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CarryForwardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The identifier is a constant zero. The KeepFieldType field keeps a typed reference to
   * CarryForwardViewModel.
   */
  public static final int identifier = 0;

  @KeepFieldType
  static CarryForwardViewModel keepFieldType;
}
