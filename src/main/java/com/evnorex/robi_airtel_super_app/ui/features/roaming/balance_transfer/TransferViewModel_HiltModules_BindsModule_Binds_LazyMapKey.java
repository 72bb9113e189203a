package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TransferViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Index of the map key this class stands for.
   */
  public static final int mapKeyIndex = 0;

  /**
   * Typed reference keeps TransferViewModel from being stripped by code shrinking.
   */
  @KeepFieldType
  static TransferViewModel keepFieldType;
}
