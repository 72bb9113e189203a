package com.evnorex.robi_airtel_super_app.ui.features.do_not_disturb;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DoNotDisturbViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Holds the view model type for Hilt's lazy map key.
  public static final int lazyMapKeyId = 0;

  /**
   * The field's type keeps DoNotDisturbViewModel referenced, so code shrinking keeps the class.
   */
  @KeepFieldType
  static DoNotDisturbViewModel keepFieldType;
}
