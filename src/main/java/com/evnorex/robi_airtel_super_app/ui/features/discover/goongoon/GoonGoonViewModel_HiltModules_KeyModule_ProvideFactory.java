package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the Boolean stored under the KeyModule map key.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoonGoonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always TRUE, whatever the state. There is no false path.
    return Boolean.TRUE;
  }

  /**
   * The static block runs once, on first use of this holder class.
   */
  public static final class InstanceHolder {
    static {
      new GoonGoonViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
