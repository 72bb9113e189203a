package com.evnorex.robi_airtel_super_app.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps {@link BalanceViewModel} referenced for the view model's lazy map key.
 */
@IdentifierNameString
@DaggerGenerated
public final class BalanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.viewmodels.BalanceViewModel";

  @KeepFieldType
  BalanceViewModel keepFieldType;
}
