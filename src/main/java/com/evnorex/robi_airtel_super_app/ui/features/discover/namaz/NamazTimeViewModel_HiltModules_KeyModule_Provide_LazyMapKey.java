package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Map key holder for the KeyModule binding. KEY is a compile-time constant.
 */
@DaggerGenerated
@IdentifierNameString
public final class NamazTimeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;

  // Keeps the bound view model type referenced.
  @KeepFieldType
  static NamazTimeViewModel keepFieldType;
}
