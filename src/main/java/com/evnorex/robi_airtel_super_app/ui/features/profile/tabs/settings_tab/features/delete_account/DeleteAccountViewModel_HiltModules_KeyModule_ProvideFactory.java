package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * This provider has no state, so every call returns the same TRUE value.
   */
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * The instance built in the static block is not stored in any field.
   */
  public static final class InstanceHolder {
    static {
      new DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
