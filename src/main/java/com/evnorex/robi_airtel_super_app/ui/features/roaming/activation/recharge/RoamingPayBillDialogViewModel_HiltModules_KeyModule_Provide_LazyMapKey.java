package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key for the key module, with the same zero KEY_ID as the binds key.
 */
@DaggerGenerated
@IdentifierNameString
public final class RoamingPayBillDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY_ID = 0;

  /**
   * Never assigned here. It only keeps a typed reference to the ViewModel class.
   */
  @KeepFieldType
  static RoamingPayBillDialogViewModel keepFieldType;
}
