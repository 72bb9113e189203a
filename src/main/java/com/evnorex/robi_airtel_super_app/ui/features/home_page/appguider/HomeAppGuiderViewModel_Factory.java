package com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class HomeAppGuiderViewModel_Factory implements Factory<HomeAppGuiderViewModel> {
  /**
   * Never returns an instance; every call throws a NullPointerException.
   */
  @Override
  public HomeAppGuiderViewModel get() {
    throw null;
  }
}
