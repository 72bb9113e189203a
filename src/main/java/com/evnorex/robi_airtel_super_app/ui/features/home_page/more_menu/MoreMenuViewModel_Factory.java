package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory registered as the provider of MoreMenuViewModel instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreMenuViewModel_Factory implements Factory<MoreMenuViewModel> {
  @Override
  public MoreMenuViewModel get() {
    throw null;
  }
}
