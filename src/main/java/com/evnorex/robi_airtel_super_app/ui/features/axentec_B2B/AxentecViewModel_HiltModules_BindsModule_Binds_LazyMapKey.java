/*
 * Keeps the view-model binding's lazy map key as a class-name string, with a typed field that
 * keeps the class referenced during code shrinking.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AxentecViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.AxentecViewModel";

  @KeepFieldType
  AxentecViewModel keepFieldType;
}
