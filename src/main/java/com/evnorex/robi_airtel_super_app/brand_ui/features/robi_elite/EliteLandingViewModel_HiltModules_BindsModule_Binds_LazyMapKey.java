package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EliteLandingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int PLACEHOLDER = 0;

  // Keeps the view model type referenced so the shrinker retains it.
  @KeepFieldType
  static EliteLandingViewModel keepFieldType;
}
