package com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PackDetailsPurchaseSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int bindingId = 0;

  @KeepFieldType
  static PackDetailsPurchaseSuccessViewModel keepFieldType;
}
