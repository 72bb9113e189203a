package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoamingPackDetailsViewModel_Factory implements Factory<RoamingPackDetailsViewModel> {
  /**
   * Dagger-generated provider for RoamingPackDetailsViewModel; scope and qualifier metadata carry
   * no values.
   */
  @Override
  public RoamingPackDetailsViewModel get() {
    throw null;
  }
}
