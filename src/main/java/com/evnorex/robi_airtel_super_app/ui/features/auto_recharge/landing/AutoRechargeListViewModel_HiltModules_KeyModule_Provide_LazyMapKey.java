package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AutoRechargeListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  @KeepFieldType
  static AutoRechargeListViewModel keepFieldType;

  public static final int keyId = 0;
}
