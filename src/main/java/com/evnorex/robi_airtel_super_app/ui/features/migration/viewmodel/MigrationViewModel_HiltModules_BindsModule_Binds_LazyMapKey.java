package com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MigrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int placeholderKey=0;

  @KeepFieldType
  static MigrationViewModel keepFieldType;
}
