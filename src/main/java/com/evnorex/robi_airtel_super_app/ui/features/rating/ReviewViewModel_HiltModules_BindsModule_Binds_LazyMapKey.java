package com.evnorex.robi_airtel_super_app.ui.features.rating;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key for the binds module, tied to ReviewViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class ReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;

  /**
   * The typed field keeps ReviewViewModel linked to this key.
   */
  @KeepFieldType
  static ReviewViewModel keepFieldType;
}
