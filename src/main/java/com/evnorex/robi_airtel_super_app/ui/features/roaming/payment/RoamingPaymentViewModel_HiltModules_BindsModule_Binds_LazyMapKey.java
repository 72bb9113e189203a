package com.evnorex.robi_airtel_super_app.ui.features.roaming.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RoamingPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This field keeps the view model class referenced, so its name stays usable as a lazy map key.
   */
  @KeepFieldType
  static RoamingPaymentViewModel keepFieldType;

  public static final int mapKeyId = 0;
}
