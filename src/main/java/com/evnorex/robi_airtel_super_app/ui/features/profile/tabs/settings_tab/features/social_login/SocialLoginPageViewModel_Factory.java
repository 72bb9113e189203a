package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type for SocialLoginPageViewModel, carrying Dagger's scope and qualifier metadata
 * annotations.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialLoginPageViewModel_Factory implements Factory<SocialLoginPageViewModel> {
  @Override
  public final SocialLoginPageViewModel get() {
    throw null;
  }
}
