package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BillingAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int index = 0;

  /**
   * Keeps BillingAddressViewModel's type referenced so shrinking neither drops nor renames it.
   */
  @KeepFieldType
  static BillingAddressViewModel keepFieldType;
}
