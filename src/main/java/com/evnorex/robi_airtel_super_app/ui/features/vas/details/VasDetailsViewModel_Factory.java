package com.evnorex.robi_airtel_super_app.ui.features.vas.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasDetailsViewModel_Factory implements Factory<VasDetailsViewModel> {
  @Override
  public final VasDetailsViewModel get() {
    throw null;
  }
}
