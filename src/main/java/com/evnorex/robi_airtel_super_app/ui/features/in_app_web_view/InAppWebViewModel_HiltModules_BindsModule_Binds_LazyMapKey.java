/*
 * Names InAppWebViewModel as a string key for the lazy class-keyed binding. The typed field keeps
 * the class referenced when code is shrunk.
 */
package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class InAppWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.InAppWebViewModel";

  @KeepFieldType
  InAppWebViewModel keepFieldType;
}
