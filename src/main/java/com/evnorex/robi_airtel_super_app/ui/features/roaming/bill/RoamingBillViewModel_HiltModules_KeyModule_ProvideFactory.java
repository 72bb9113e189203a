package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RoamingBillViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always TRUE: the value only marks RoamingBillViewModel as present in the key map.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Runs once, when InstanceHolder is first initialized.
      new RoamingBillViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
