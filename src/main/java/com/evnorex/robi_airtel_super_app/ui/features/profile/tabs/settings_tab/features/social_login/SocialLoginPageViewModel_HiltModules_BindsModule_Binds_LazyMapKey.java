/*
 * Holds the view model's fully qualified name as the string key for BindsModule's lazy class-key
 * map entry.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SocialLoginPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login.SocialLoginPageViewModel";

  /**
   * The typed field keeps the named class referenced by type alongside its name string.
   */
  @KeepFieldType
  SocialLoginPageViewModel keepFieldType;
}
