package com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoamingPackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // This field exists only for its type, which keeps RoamingPackViewModel from being stripped
  // during shrinking.
  @KeepFieldType
  static RoamingPackViewModel keepFieldType;

  public static final int identifier = 0;
}
