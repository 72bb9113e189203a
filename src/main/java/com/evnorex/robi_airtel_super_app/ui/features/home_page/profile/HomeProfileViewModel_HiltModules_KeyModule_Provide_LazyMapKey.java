package com.evnorex.robi_airtel_super_app.ui.features.home_page.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Map key id for the HomeProfileViewModel key binding; the id is 0 here.
 */
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
@IdentifierNameString
public final class HomeProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int LAZY_MAP_KEY_ID = 0;

  // Typed as HomeProfileViewModel so shrinking keeps the class this key names.
  @KeepFieldType
  @SuppressWarnings("rawtypes")
  static HomeProfileViewModel keepFieldType;
}
