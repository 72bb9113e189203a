package com.evnorex.robi_airtel_super_app.domain.autopay;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoPaySubscribeUseCase_Factory implements Factory<AutoPaySubscribeUseCase> {
  @Override
  public final AutoPaySubscribeUseCase get() {
    throw null;
  }
}
