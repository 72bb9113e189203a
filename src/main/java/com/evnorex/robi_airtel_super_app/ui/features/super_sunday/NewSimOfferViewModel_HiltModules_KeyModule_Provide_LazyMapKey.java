package com.evnorex.robi_airtel_super_app.ui.features.super_sunday;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NewSimOfferViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyId = 0;

  /**
   * The field type links this key class to NewSimOfferViewModel.
   */
  @KeepFieldType
  static NewSimOfferViewModel keepFieldType;
}
