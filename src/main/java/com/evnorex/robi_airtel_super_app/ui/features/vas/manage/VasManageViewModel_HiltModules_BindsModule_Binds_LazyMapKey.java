package com.evnorex.robi_airtel_super_app.ui.features.vas.manage;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class VasManageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int identifier = 0;

  @KeepFieldType
  static VasManageViewModel keepFieldType;
}
