package com.evnorex.robi_airtel_super_app.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LanguageChangeUseCase_Factory implements Factory<LanguageChangeUseCase> {
  @Override
  public LanguageChangeUseCase get() {
    throw null;
  }
}
