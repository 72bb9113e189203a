package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class BalanceTransferViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The field's type keeps BalanceTransferViewModel referenced, so the key class name stays
   * resolvable.
   */
  @KeepFieldType
  static BalanceTransferViewModel keepFieldType;

  public static final int placeholderId = 0;
}
