package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz;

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
public final class NamazTimeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always TRUE. There is no false path.
    return Boolean.TRUE;
  }

  /**
   * The static block runs once, on first use of this holder class.
   */
  public static final class InstanceHolder {
    static {
      new NamazTimeViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
