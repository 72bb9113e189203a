package com.evnorex.robi_airtel_super_app.domain.roaming;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRoamingBalanceFlowUseCase_Factory implements Factory<GetRoamingBalanceFlowUseCase> {
  @Override
  public GetRoamingBalanceFlowUseCase get() {
    throw null;
  }
}
