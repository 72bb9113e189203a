package com.evnorex.robi_airtel_super_app.ui.features.easyScore;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EasyScoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Holds the view model type for Hilt's lazy map key.
  public static final int lazyMapKeyId = 0;

  @KeepFieldType
  static EasyScoreViewModel keepFieldType;
}
