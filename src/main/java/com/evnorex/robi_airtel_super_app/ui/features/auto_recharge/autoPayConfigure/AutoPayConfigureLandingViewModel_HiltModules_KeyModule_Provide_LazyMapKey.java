package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure;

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
public final class AutoPayConfigureLandingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Index 0 of this lazy map key. The kept field below keeps the view-model type referenced.
  public static final int index = 0;

  @KeepFieldType
  static AutoPayConfigureLandingViewModel keepFieldType;
}
