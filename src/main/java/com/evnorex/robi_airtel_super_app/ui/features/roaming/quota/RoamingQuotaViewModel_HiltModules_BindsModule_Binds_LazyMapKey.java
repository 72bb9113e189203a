package com.evnorex.robi_airtel_super_app.ui.features.roaming.quota;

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
public final class RoamingQuotaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // This field exists only for its type, which keeps RoamingQuotaViewModel from being stripped.
  @KeepFieldType
  static RoamingQuotaViewModel keepFieldType;

  public static final int identifier = 0;
}
