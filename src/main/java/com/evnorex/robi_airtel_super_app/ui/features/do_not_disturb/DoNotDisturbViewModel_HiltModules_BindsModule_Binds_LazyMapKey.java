/*
 * Holds the view model's fully qualified name as the lazy class key for the BindsModule entry. The
 * @KeepFieldType field keeps DoNotDisturbViewModel referenced so that code shrinking retains it,
 * and the string must keep matching that class name.
 */
package com.evnorex.robi_airtel_super_app.ui.features.do_not_disturb;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DoNotDisturbViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.do_not_disturb.DoNotDisturbViewModel";

  @KeepFieldType
  DoNotDisturbViewModel keepFieldType;
}
