package com.evnorex.robi_airtel_super_app.ui.features.ebill.pay_bill;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EBillDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always true; there is no state or argument that could change the result.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    // The instance is created on class initialization but not kept.
    static {
      // This runs once per class load; repeated lookups don't create further instances.
      new EBillDialogViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
