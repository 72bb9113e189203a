package com.evnorex.robi_airtel_super_app.ui.features.easyplan.giftotp;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GiftOtpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyValue = 0;

  @KeepFieldType
  @SuppressWarnings("deadstore")
  static GiftOtpViewModel keepFieldType;
}
