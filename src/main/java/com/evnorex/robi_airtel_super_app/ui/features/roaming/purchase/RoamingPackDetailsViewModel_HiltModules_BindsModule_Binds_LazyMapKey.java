package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key for the binds module of RoamingPackDetailsViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class RoamingPackDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This field exists so the view model's type is kept under shrinking.
   */
  @KeepFieldType
  static RoamingPackDetailsViewModel keepFieldType;

  public static final int bindingKey = 0;
}
