package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Constant TRUE registers BillingAddressViewModel in Hilt's ViewModel key map.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Executes once, on first load of InstanceHolder.
      new BillingAddressViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
