package com.evnorex.robi_airtel_super_app.ui.features.vas.activate;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class VasActivateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int MARKER = 0;

  @KeepFieldType
  static VasActivateViewModel keepFieldType;
}
