package com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancePackViewModel_Factory implements Factory<AdvancePackViewModel> {
  @Override
  public AdvancePackViewModel get() {
    throw null;
  }
}
