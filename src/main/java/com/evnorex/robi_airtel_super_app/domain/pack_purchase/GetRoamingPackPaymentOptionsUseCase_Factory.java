package com.evnorex.robi_airtel_super_app.domain.pack_purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRoamingPackPaymentOptionsUseCase_Factory implements Factory<GetRoamingPackPaymentOptionsUseCase> {
  @Override
  public GetRoamingPackPaymentOptionsUseCase get() {
    throw null;
  }
}
