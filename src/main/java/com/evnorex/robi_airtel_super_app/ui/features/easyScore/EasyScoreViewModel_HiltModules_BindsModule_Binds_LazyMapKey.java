package com.evnorex.robi_airtel_super_app.ui.features.easyScore;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EasyScoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Holds the view model type for Hilt's lazy map key.
  public static final int lazyMapKeyId = 0;

  /**
   * The field's type keeps EasyScoreViewModel referenced, so code shrinking keeps the class.
   */
  @KeepFieldType
  static EasyScoreViewModel keepFieldType;
}
