package com.evnorex.robi_airtel_super_app.ui.features.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscoverViewModel_Factory implements Factory<DiscoverViewModel> {
  @Override
  public final DiscoverViewModel get() {
    throw null;
  }
}
