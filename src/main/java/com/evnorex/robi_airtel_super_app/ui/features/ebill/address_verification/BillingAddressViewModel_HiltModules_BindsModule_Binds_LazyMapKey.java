/*
 * Records BillingAddressViewModel's fully qualified name as the string key for BindsModule's lazy
 * map entry. The typed field keeps the class so it resolves.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BillingAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressViewModel";

  @KeepFieldType
  BillingAddressViewModel keepFieldType;
}
