/*
 * Carries the same fully qualified class name as the BindsModule key, here for KeyModule's entry,
 * plus a @KeepFieldType field of type AutoPaymentViewModel.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AutoPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.AutoPaymentViewModel";

  @KeepFieldType
  AutoPaymentViewModel keepFieldType;
}
