package com.evnorex.robi_airtel_super_app.ui.features.loan;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key holder generated for the LoanViewModel binding.
 */
@IdentifierNameString
@DaggerGenerated
public final class LoanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int MAP_KEY = 0;

  /**
   * This field exists only so the LoanViewModel type stays referenced.
   */
  @KeepFieldType
  static LoanViewModel keepFieldType;
}
