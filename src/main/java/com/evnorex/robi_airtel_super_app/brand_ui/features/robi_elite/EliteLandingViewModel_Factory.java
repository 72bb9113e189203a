package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EliteLandingViewModel_Factory implements Factory<EliteLandingViewModel> {
  @Override
  public final EliteLandingViewModel get() {
    throw null;
  }

}
