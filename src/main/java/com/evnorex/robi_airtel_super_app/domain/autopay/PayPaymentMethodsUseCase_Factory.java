package com.evnorex.robi_airtel_super_app.domain.autopay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayPaymentMethodsUseCase_Factory implements Factory<PayPaymentMethodsUseCase> {
  @Override
  public final PayPaymentMethodsUseCase get() {
    throw null;
  }
}
