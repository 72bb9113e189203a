package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key for the binds module. KEY_ID is a fixed zero constant.
 */
@DaggerGenerated
@IdentifierNameString
public final class RoamingActivationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY_ID = 0;

  /**
   * Never assigned here. It exists only so the ViewModel type stays referenced.
   */
  @KeepFieldType
  static RoamingActivationViewModel keepFieldType;
}
