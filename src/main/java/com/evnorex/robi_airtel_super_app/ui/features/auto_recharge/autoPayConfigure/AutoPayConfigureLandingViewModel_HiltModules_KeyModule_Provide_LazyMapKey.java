/*
 * Stores the same view model class name as the lazy key for KeyModule's key-set entry, matching
 * the BindsModule key so both maps refer to one class. keepFieldType references the class type so
 * that code shrinking keeps it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AutoPayConfigureLandingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.AutoPayConfigureLandingViewModel";

  @KeepFieldType
  AutoPayConfigureLandingViewModel keepFieldType;
}
