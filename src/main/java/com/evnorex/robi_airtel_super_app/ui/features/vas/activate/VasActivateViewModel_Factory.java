package com.evnorex.robi_airtel_super_app.ui.features.vas.activate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasActivateViewModel_Factory implements Factory<VasActivateViewModel> {
  @Override
  public final VasActivateViewModel get() {
    throw null;
  }
}
