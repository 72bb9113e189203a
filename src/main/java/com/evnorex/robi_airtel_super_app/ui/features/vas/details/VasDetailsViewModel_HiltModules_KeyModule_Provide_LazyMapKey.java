package com.evnorex.robi_airtel_super_app.ui.features.vas.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class VasDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKeyId = 0;

  /**
   * Same role as the Binds key. The field type keeps VasDetailsViewModel through shrinking.
   */
  @KeepFieldType
  static VasDetailsViewModel keepFieldType;
}
