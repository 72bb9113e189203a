package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AxentecViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Only holds a reference to the ViewModel type and is never assigned here.
   */
  @SuppressWarnings("unused")
  @KeepFieldType
  static AxentecViewModel keepFieldType;

  /**
   * Fixed key constant 0.
   */
  public static final int keyId = 0;
}
