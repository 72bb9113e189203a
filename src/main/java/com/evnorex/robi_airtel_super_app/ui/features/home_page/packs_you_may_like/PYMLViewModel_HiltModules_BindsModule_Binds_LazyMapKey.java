package com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the map key id for the PYMLViewModel binding; 0 is the only id.
 */
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
@IdentifierNameString
public final class PYMLViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int LAZY_MAP_KEY_ID = 0;

  // Typed as PYMLViewModel so shrinking keeps the class behind this key.
  @KeepFieldType
  @SuppressWarnings("rawtypes")
  static PYMLViewModel keepFieldType;
}
