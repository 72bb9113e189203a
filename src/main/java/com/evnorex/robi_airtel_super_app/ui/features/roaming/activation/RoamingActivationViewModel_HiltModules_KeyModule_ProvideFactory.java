package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the key module's Boolean binding. It has no dependencies and no state.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoamingActivationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always TRUE, whatever the caller or component.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new RoamingActivationViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
