package com.evnorex.robi_airtel_super_app.ui.features.global_search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY_VALUE = 0;

  /**
   * Keeps a typed reference to SearchViewModel so code shrinking retains that class.
   */
  @KeepFieldType
  static SearchViewModel keepFieldType;
}
