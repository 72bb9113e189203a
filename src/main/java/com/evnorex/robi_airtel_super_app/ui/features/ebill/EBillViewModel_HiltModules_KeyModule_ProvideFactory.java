package com.evnorex.robi_airtel_super_app.ui.features.ebill;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EBillViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Constant TRUE marks EBillViewModel as present in Hilt's ViewModel key map.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Runs once, when InstanceHolder is first loaded.
      new EBillViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
