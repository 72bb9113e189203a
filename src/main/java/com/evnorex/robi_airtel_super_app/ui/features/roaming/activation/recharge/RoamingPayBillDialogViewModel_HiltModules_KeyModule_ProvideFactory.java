package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the key module's Boolean binding. It takes no inputs and has no state.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoamingPayBillDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always returns TRUE, for every caller.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new RoamingPayBillDialogViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
