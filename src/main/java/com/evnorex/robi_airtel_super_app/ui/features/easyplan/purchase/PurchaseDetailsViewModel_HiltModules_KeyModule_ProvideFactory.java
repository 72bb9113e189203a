package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Always returns the same boxed TRUE and holds no state, so repeated calls are interchangeable.
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  // The static block builds one factory when the holder class loads, but the instance is not
  // stored anywhere.
  public static final class InstanceHolder {
    static {
      new PurchaseDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
