package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key for this view model's binds module. The field keeps its type under shrinking.
 */
@DaggerGenerated
@IdentifierNameString
public final class RoamingPackPurchaseSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static RoamingPackPurchaseSuccessViewModel keepFieldType;

  public static final int bindingKey = 0;
}
