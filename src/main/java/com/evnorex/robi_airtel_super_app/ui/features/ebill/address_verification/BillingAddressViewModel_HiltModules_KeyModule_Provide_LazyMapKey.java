package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BillingAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int index = 0;

  /**
   * Field exists only so shrinking keeps the BillingAddressViewModel type it names.
   */
  @KeepFieldType
  static BillingAddressViewModel keepFieldType;
}
