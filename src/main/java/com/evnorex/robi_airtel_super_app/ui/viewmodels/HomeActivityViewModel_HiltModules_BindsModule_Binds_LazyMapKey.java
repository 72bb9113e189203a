package com.evnorex.robi_airtel_super_app.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Keeps {@link HomeActivityViewModel} referenced for the view model's lazy map key.
 */
@DaggerGenerated
@IdentifierNameString
public final class HomeActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyMapKeyIndex = 0;

  /**
   * Only the field's type matters; it keeps the view model class referenced when code is shrunk.
   */
  @KeepFieldType
  static HomeActivityViewModel keepFieldType;
}
