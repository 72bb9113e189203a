/*
 * Same class-name key as the binds-module entry, used for the key module's marker. The typed field
 * keeps InAppWebViewModel referenced under shrinking.
 */
package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class InAppWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.InAppWebViewModel";

  @KeepFieldType
  InAppWebViewModel keepFieldType;
}
