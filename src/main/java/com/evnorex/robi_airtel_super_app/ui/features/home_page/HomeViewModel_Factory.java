package com.evnorex.robi_airtel_super_app.ui.features.home_page;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for HomeViewModel and marked as Dagger-generated.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  @Override
  public final HomeViewModel get() {
    throw null;
  }
}
