package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BalanceTransferViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The field's type references BalanceTransferViewModel, which keeps that class resolvable by
   * name when used as a lazy map key.
   */
  @KeepFieldType
  static BalanceTransferViewModel keepFieldType;

  public static final int placeholderId = 0;
}
