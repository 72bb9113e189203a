package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PackGiftOtpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int index = 0;

  /**
   * Referencing the view model type keeps it from being stripped when shrinking.
   */
  @KeepFieldType
  static PackGiftOtpViewModel keepFieldType;
}
