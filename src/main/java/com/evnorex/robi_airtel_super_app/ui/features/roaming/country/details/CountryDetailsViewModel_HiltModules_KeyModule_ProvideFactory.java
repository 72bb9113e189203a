package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * INSTANCE is created when this holder class is first accessed.
   */
  public static final class InstanceHolder {
    private static final CountryDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountryDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
