package com.evnorex.robi_airtel_super_app.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FcmUseCase_Factory implements Factory<FcmUseCase> {
  @Override
  public FcmUseCase get() {
    throw null;
  }
}
