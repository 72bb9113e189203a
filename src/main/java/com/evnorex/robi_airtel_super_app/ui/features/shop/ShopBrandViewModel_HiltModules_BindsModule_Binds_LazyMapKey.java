package com.evnorex.robi_airtel_super_app.ui.features.shop;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShopBrandViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyIndex = 0;

  /**
   * Typed field kept only to reference ShopBrandViewModel for this map key.
   */
  @KeepFieldType
  static ShopBrandViewModel keepFieldType;
}
