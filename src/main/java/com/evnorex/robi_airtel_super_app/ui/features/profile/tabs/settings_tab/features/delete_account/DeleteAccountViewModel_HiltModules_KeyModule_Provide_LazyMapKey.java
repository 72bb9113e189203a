package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Same shape as the binds-module key, but for the key module's provider. The identifierKey value
 * is constant 0.
 */
@IdentifierNameString
@DaggerGenerated
public final class DeleteAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int identifierKey = 0;

  @KeepFieldType
  static DeleteAccountViewModel keepFieldType;
}
