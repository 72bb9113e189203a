package com.evnorex.robi_airtel_super_app.ui.features.offers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OffersViewModel_Factory implements Factory<OffersViewModel> {
  @Override
  public OffersViewModel get() {
    throw null;
  }
}
