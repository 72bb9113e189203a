package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RoamingPackPurchaseSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the success view model's type reachable for this lazy key.
   */
  @KeepFieldType
  static RoamingPackPurchaseSuccessViewModel keepFieldType;

  public static final int provideKey = 0;
}
