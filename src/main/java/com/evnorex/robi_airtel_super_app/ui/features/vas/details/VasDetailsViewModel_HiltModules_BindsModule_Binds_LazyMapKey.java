package com.evnorex.robi_airtel_super_app.ui.features.vas.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class VasDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyMapKeyId = 0;

  /**
   * The field's type keeps VasDetailsViewModel, so shrinking retains the map-key class.
   */
  @KeepFieldType
  static VasDetailsViewModel keepFieldType;
}
