package com.evnorex.robi_airtel_super_app.ui.features.rating;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides a constant Boolean for the ReviewViewModel key module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always the same TRUE instance, never null or false.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ReviewViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
