/*
 * Stores the lazy class key for the BindsModule entry as the full name of
 * PaymentMethodLandingViewModel. @IdentifierNameString lets a code shrinker rewrite this string if
 * the class is renamed, and the @KeepFieldType field keeps the class referenced.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PaymentMethodLandingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing.PaymentMethodLandingViewModel";

  @KeepFieldType
  PaymentMethodLandingViewModel keepFieldType;
}
