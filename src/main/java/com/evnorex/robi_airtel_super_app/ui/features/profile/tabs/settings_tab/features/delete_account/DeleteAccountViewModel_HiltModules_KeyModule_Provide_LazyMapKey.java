/*
 * Holds the fully qualified class name used as the lazy map key for the key-set entry, plus a
 * typed field that keeps the class reachable under that name.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DeleteAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the class name in the binds entry's key, or the key set and the view model map will
   * disagree.
   */
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeleteAccountViewModel";

  @KeepFieldType
  DeleteAccountViewModel keepFieldType;
}
