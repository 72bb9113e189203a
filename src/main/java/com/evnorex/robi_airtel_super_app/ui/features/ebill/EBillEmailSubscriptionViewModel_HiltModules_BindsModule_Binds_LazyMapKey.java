package com.evnorex.robi_airtel_super_app.ui.features.ebill;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EBillEmailSubscriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int index = 0;

  /**
   * Keeps EBillEmailSubscriptionViewModel's type referenced so shrinking neither drops nor renames
   * it.
   */
  @KeepFieldType
  static EBillEmailSubscriptionViewModel keepFieldType;
}
