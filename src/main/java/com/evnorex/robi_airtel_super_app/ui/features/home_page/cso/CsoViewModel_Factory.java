package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class CsoViewModel_Factory implements Factory<CsoViewModel> {
  /**
   * Never returns an instance; every call throws a NullPointerException.
   */
  @Override
  public CsoViewModel get() {
    throw null;
  }
}
