/*
 * Holds the BindsModule map key as the pay-bill ViewModel's fully qualified class name, so the key
 * can stay a string without loading the class early.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RoamingPayBillDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.RoamingPayBillDialogViewModel";

  @KeepFieldType
  RoamingPayBillDialogViewModel keepFieldType;
}
