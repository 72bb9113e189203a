package com.evnorex.robi_airtel_super_app.ui.features.vas.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class VasOtpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyIndex = 0;

  /**
   * Keeps the VasOtpViewModel type referenced so its name survives code shrinking.
   */
  @KeepFieldType
  static VasOtpViewModel keepFieldType;
}
