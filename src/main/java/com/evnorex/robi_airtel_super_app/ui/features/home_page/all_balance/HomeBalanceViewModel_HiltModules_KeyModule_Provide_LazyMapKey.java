package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the {@link HomeBalanceViewModel} type referenced for the lazy map key of the key module.
 */
@IdentifierNameString
@DaggerGenerated
public final class HomeBalanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeBalanceViewModel";

  @KeepFieldType
  HomeBalanceViewModel keepFieldType;
}
