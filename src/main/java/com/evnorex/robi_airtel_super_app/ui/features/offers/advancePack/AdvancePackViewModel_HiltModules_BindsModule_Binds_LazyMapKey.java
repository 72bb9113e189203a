package com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AdvancePackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The field type keeps AdvancePackViewModel referenced so its name stays usable as a map key.
   */
  @KeepFieldType
  static AdvancePackViewModel keepFieldType;

  public static final int VALUE = 0;
}
