package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PurchaseDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyValue = 0;

  @KeepFieldType
  @SuppressWarnings("deadstore")
  static PurchaseDetailsViewModel keepFieldType;
}
