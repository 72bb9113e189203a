/*
 * Pairs the lazy class key of BindsModule.binds with RewardsViewModel. The string must equal that
 * class's qualified name, and the typed field keeps the class referenced.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class RewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab.RewardsViewModel";

  @KeepFieldType
  RewardsViewModel keepFieldType;
}
