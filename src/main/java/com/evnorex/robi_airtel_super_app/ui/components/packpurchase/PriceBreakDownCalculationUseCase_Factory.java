package com.evnorex.robi_airtel_super_app.ui.components.packpurchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceBreakDownCalculationUseCase_Factory implements Factory<PriceBreakDownCalculationUseCase> {
  /**
   * Each call builds a new use case with no arguments, because its constructor takes no
   * dependencies.
   */
  @Override
  public PriceBreakDownCalculationUseCase get() {
    return new PriceBreakDownCalculationUseCase();
  }

  public static final class InstanceHolder {
    static {
      new PriceBreakDownCalculationUseCase_Factory();
    }

    private InstanceHolder() {}
  }
}
