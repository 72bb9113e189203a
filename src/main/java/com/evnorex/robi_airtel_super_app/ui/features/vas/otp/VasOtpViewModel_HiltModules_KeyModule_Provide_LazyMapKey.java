package com.evnorex.robi_airtel_super_app.ui.features.vas.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class VasOtpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyIndex = 0;

  /**
   * Holds a VasOtpViewModel type reference so shrinking keeps that class name.
   */
  @KeepFieldType
  static VasOtpViewModel keepFieldType;
}
