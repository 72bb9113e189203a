package com.evnorex.robi_airtel_super_app.ui.features.super_sunday;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewSimOfferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always returns the same constant TRUE, so repeated calls give equal results.
    return Boolean.TRUE;
  }

  /**
   * The static block runs only when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    // Creates the factory instance when the holder class is loaded.
    static {
      new NewSimOfferViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
