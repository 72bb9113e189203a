/*
 * Holds the BindsModule map key as the ViewModel's fully qualified class name, so the key can stay
 * a string without loading the class early.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RoamingActivationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel";

  @KeepFieldType
  RoamingActivationViewModel keepFieldType;
}
