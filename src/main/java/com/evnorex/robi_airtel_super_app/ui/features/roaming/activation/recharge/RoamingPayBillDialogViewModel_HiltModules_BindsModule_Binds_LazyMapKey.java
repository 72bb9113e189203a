package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key for the binds module. KEY_ID stays fixed at 0.
 */
@DaggerGenerated
@IdentifierNameString
public final class RoamingPayBillDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY_ID = 0;

  /**
   * Never assigned here. It keeps the ViewModel type referenced.
   */
  @KeepFieldType
  static RoamingPayBillDialogViewModel keepFieldType;
}
