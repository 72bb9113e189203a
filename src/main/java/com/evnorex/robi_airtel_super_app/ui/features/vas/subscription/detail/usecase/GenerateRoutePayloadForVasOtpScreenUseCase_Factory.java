package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies GenerateRoutePayloadForVasOtpScreenUseCase to the dependency graph.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GenerateRoutePayloadForVasOtpScreenUseCase_Factory implements Factory<GenerateRoutePayloadForVasOtpScreenUseCase> {
  @Override
  public final GenerateRoutePayloadForVasOtpScreenUseCase get() {
    throw null;
  }
}
