package com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * placeholderKey is the compile-time constant 0. The static field stays null and matters only for
 * its declared type.
 */
@DaggerGenerated
@IdentifierNameString
public final class MigrationRechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int placeholderKey=0;

  @KeepFieldType
  static MigrationRechargeViewModel keepFieldType;
}
