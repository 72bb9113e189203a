package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for AccountViewModel. It has no constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  @Override
  public AccountViewModel get() {
    throw null;
  }
}
