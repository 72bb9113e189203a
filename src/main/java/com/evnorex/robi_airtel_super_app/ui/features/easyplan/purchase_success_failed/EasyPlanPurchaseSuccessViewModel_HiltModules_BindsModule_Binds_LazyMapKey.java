/*
 * Holds the view model's fully qualified class name as the lazy map key for the BindsModule
 * binding, plus a field whose declared type keeps that class referenced.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class EasyPlanPurchaseSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed.EasyPlanPurchaseSuccessViewModel";

  @KeepFieldType
  EasyPlanPurchaseSuccessViewModel keepFieldType;
}
