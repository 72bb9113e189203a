package com.evnorex.robi_airtel_super_app.ui.features.ebill;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EBillEmailSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Constant TRUE registers EBillEmailSubscriptionViewModel in Hilt's ViewModel key map.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Executes once, on first load of InstanceHolder.
      new EBillEmailSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
