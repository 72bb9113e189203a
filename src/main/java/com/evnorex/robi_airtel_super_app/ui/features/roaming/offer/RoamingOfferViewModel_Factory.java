package com.evnorex.robi_airtel_super_app.ui.features.roaming.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoamingOfferViewModel_Factory implements Factory<RoamingOfferViewModel> {
  @Override
  public final RoamingOfferViewModel get() {
    throw null;
  }
}
