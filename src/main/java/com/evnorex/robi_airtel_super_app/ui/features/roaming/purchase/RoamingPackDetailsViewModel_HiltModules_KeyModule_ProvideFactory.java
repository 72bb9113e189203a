package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Key-module provider for RoamingPackDetailsViewModel, yielding a Boolean.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoamingPackDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always TRUE, regardless of any state.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new RoamingPackDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
