/*
 * Keeps the view-model binding's lazy map key as a class-name string, plus a typed field that
 * keeps the class itself referenced during code shrinking.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AutoRechargeListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListViewModel";

  @KeepFieldType
  AutoRechargeListViewModel keepFieldType;
}
