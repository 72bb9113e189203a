package com.evnorex.robi_airtel_super_app.ui.features.roaming.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoamingPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * The Boolean only marks presence in the key map, so get() always returns TRUE.
   */
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new RoamingPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
