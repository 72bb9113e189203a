package com.evnorex.robi_airtel_super_app.ui.features.my_family;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MyFamilyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MyFamilyViewModel keepFieldType;

  public static final int identifier = 0;
}
