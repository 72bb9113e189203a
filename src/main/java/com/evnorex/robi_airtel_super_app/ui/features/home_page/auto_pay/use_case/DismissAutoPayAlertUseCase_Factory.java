package com.evnorex.robi_airtel_super_app.ui.features.home_page.auto_pay.use_case;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DismissAutoPayAlertUseCase_Factory implements Factory<DismissAutoPayAlertUseCase> {
  /**
   * Never returns an instance; every call throws a NullPointerException.
   */
  @Override
  public DismissAutoPayAlertUseCase get() {
    throw null;
  }
}
