package com.evnorex.robi_airtel_super_app.ui.features.loan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Always returns TRUE, whatever the input.
   */
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * The static block runs once, on the first use of this holder class.
   */
  public static final class InstanceHolder {
    static {
      new LoanViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
