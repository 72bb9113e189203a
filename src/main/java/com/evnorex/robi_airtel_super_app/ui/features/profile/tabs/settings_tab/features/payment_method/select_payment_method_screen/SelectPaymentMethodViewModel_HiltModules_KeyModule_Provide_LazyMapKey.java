/*
 * Lazy-key holder for KeyModule's entry. The string spells out the full name of
 * SelectPaymentMethodViewModel, and the @KeepFieldType field keeps the class referenced so the
 * name can follow renames.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SelectPaymentMethodViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen.SelectPaymentMethodViewModel";

  @KeepFieldType
  SelectPaymentMethodViewModel keepFieldType;
}
