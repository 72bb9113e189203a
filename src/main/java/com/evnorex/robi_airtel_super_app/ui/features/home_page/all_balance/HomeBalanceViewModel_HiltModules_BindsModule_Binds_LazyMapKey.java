package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps the {@link HomeBalanceViewModel} type referenced for the lazy map key of the binds module.
 */
@DaggerGenerated
@IdentifierNameString
public final class HomeBalanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The field keeps the HomeBalanceViewModel type referenced so code shrinking keeps that class
   * under its name.
   */
  @KeepFieldType
  static HomeBalanceViewModel keepFieldType;

  public static final int key = 0;
}
