package com.evnorex.robi_airtel_super_app.ui.features.super_sunday;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NewSimOfferViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyId = 0;

  /**
   * The annotated field keeps the NewSimOfferViewModel type referenced from this key class.
   */
  @KeepFieldType
  static NewSimOfferViewModel keepFieldType;
}
