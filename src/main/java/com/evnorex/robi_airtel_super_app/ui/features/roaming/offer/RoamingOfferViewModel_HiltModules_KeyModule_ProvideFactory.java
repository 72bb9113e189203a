package com.evnorex.robi_airtel_super_app.ui.features.roaming.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoamingOfferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * Holder idiom: INSTANCE is built on first access to this class. JVM class initialization makes
   * that happen once and thread-safely.
   */
  public static final class InstanceHolder {
    private static final RoamingOfferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoamingOfferViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
