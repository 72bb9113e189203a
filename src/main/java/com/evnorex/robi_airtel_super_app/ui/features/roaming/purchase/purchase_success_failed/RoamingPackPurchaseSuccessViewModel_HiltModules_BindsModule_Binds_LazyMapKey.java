/*
 * Holds the string class name used as the lazy map key for BindsModule's entry, plus a field typed
 * with that view model class so the type stays referenced; the string must match the class's real
 * name.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RoamingPackPurchaseSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed.RoamingPackPurchaseSuccessViewModel";

  @KeepFieldType
  RoamingPackPurchaseSuccessViewModel keepFieldType;
}
