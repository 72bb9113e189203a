package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type for DeleteAccountViewModel. It declares no dependencies, so get takes no
 * inputs.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  @Override
  public DeleteAccountViewModel get() {
    throw null;
  }
}
