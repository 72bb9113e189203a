package com.evnorex.robi_airtel_super_app.ui.features.usage_history;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class UsageHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This key class's only identifier sits at position 0.
   */
  public static final int index = 0;

  /**
   * Keeps UsageHistoryViewModel referenced so code shrinking does not remove or rename it.
   */
  @KeepFieldType
  static UsageHistoryViewModel keepFieldType;
}
