/*
 * Holds the KeyModule map key as the pay-bill ViewModel's fully qualified class name. It matches
 * the BindsModule key string, so both map entries refer to the same class.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RoamingPayBillDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.RoamingPayBillDialogViewModel";

  @KeepFieldType
  RoamingPayBillDialogViewModel keepFieldType;
}
