/*
 * Holds the KeyModule map key as the ViewModel's fully qualified class name. It matches the
 * BindsModule key string, so both map entries refer to the same class.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RoamingActivationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel";

  @KeepFieldType
  RoamingActivationViewModel keepFieldType;
}
