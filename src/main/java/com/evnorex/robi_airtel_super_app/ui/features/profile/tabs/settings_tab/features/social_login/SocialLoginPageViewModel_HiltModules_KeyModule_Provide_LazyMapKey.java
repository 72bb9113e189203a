package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key for the key module, tied to SocialLoginPageViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class SocialLoginPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;

  /**
   * The typed field keeps SocialLoginPageViewModel linked to this key class.
   */
  @KeepFieldType
  static SocialLoginPageViewModel keepFieldType;
}
