package com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StopAllServiceViewModel_Factory implements Factory<StopAllServiceViewModel> {
  @Override
  public final StopAllServiceViewModel get() {
    throw null;
  }
}
