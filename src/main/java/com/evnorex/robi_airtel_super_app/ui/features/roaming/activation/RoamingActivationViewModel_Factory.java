package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for RoamingActivationViewModel. The annotations carry scope and qualifier
 * metadata for Dagger's processor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoamingActivationViewModel_Factory implements Factory<RoamingActivationViewModel> {
  @Override
  public RoamingActivationViewModel get() {
    throw null;
  }
}
