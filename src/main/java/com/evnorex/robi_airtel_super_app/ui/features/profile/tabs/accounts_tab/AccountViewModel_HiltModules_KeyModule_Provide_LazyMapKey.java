/*
 * Holds AccountViewModel's fully qualified name as the lazy map key for KeyModule.provide. The
 * annotations let a code shrinker keep this string and the class name in step.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel";

  @KeepFieldType
  AccountViewModel keepFieldType;
}
