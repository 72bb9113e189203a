package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasSubscriptionDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always TRUE. The value carries nothing beyond the entry being present.
    return Boolean.TRUE;
  }

  /**
   * The instance created here is kept in no field.
   */
  public static final class InstanceHolder {
    static {
      new VasSubscriptionDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
